// Stand-in for com.bytedance.sdk.account.api.response.VerifyEmailResponse (the account SDK's verify-email response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class VerifyEmailResponse extends BaseApiResponse {
    public String ticket;

    public VerifyEmailResponse(boolean success, int api) {
        super(success, api);
    }
}
