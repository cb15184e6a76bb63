/*
 * Declares one Retrofit-style endpoint that POSTs to a URL chosen per call, with query parameters,
 * a header list and a request body, and yields the response body as a String.
 */
package com.bytedance.ug.sdk.region.data.network;

import okhttp3.RequestBody;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.util.List;
import java.util.Map;

public interface APIStore {

    /**
     * Nothing is sent until the returned Call is executed or enqueued; the boolean goes to the
     * client through the AddCommonParam annotation.
     */
    @POST
    Call<String> doPost(@Url String url, @QueryMap Map<String, String> queryMap,
                        @HeaderList List<Header> header, @Body RequestBody syncReason,
                        @AddCommonParam boolean addCommonParam);
}
