// Stand-in for com.bytedance.sdk.account.api.response.CheckCodeResponse (the account SDK's check-code response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class CheckCodeResponse extends BaseApiResponse {
    public String ticket;

    public CheckCodeResponse(boolean success, int api) {
        super(success, api);
    }
}
