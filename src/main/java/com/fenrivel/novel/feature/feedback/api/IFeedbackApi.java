/*
 * Declares two Retrofit GET calls that take their full URL from the caller, add an appkey query
 * parameter, and return an untyped RxJava Single.
 */
package com.fenrivel.novel.feature.feedback.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import io.reactivex.Single;

public interface IFeedbackApi {
    @GET
    Single<?> getNewestReplyModel(@Url String url, @Query("appkey") String appKey);

    @GET
    Single<?> getReplyListModel(@Url String url, @Query("appkey") String appKey);
}
