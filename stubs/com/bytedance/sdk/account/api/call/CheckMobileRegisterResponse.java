// Stand-in for com.bytedance.sdk.account.api.call.CheckMobileRegisterResponse (the account SDK's is-registered response), written from its callers.
package com.bytedance.sdk.account.api.call;

public class CheckMobileRegisterResponse extends BaseApiResponse {
    public boolean isRegistered;

    public CheckMobileRegisterResponse(boolean success, int api) {
        super(success, api);
    }
}
