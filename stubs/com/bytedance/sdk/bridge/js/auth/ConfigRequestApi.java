// Stand-in for the JS bridge SDK's config request API (the maker's bridge auth config), written from
// its caller: one GET with the caller's parameters, answered as text. The path is this stand-in's
// own, since the code names only the host.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

public interface ConfigRequestApi {
    @GET("/jsbridge/config")
    Call<String> getConfig(@QueryMap Map<String, String> params);
}
