package com.fenrivel.novel.feature.feedback.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import x.a.x_2;

/**
 * Both calls send a GET to the URL the caller gives, with appkey added as a query parameter.
 */
public interface IFeedbackApi {
    @GET
    x_2<?> getNewestReplyModel(@Url String url, @Query("appkey") String appKey);

    @GET
    x_2<?> getReplyListModel(@Url String url, @Query("appkey") String appKey);
}
