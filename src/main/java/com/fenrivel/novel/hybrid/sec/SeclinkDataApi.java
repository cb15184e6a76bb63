package com.fenrivel.novel.hybrid.sec;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;

import java.util.Map;

/**
 * The server calls of the secure-link check: a form post to the given url, whose answer is read as
 * text.
 */
public interface SeclinkDataApi {
    @POST
    Call<String> executePost(@Url String url, @FieldMap Map<String, Object> params, @AddCommonParam boolean addCommonParam);
}
