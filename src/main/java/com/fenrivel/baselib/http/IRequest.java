package com.fenrivel.baselib.http;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.util.List;
import java.util.Map;

/**
 * Any request a page asks for by url: a GET with query parameters, a form POST, or a POST with a
 * JSON body. Each answers the response body as text.
 */
public interface IRequest {
    @GET
    Call<String> get(@Url String url, @AddCommonParam boolean addCommonParam, @HeaderList List<Header> headers, @QueryMap Map<String, Object> query);

    @POST
    Call<String> post(@Url String url, @AddCommonParam boolean addCommonParam, @HeaderList List<Header> headers, @FieldMap Map<String, Object> fields);

    @POST
    Call<String> json(@Url String url, @AddCommonParam boolean addCommonParam, @HeaderList List<Header> headers, @Body Map<String, Object> body);
}
