// Stand-in for com.bytedance.sdk.account.api.response.CommonRequestResponse (the account SDK's generic request response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

import org.json.JSONObject;

public class CommonRequestResponse extends BaseApiResponse {
    public JSONObject data;

    public CommonRequestResponse(boolean success, int api) {
        super(success, api);
    }
}
