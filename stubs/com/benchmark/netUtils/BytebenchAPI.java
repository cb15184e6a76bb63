// Stands in for the ByteBench benchmark SDK's HTTP API (com.benchmark), which no registry serves; written from its caller: a GET and a POST to a given URL.
package com.benchmark.netUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.Map;

import okhttp3.RequestBody;

public interface BytebenchAPI {
    @GET
    Call<TypedInput> doGet(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Call<TypedInput> doPost(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
