// Stand-in for the JS bridge SDK's new auth request API (the maker's bridge auth rules), written from
// its caller: one POST of the caller's JSON body, answered as text. The path is this stand-in's own,
// since the code names only the host.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface NewAuthRequestApi {
    @POST("/jsbridge/auth")
    Call<String> requesAuthInfo(@Body JsonObject body);
}
