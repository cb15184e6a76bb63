// Stand-in for com.bytedance.sdk.account.api.call.LogoutApiResponse (the account SDK's sign-out response), written from its callers.
package com.bytedance.sdk.account.api.call;

public class LogoutApiResponse extends BaseApiResponse {
    public LogoutApiResponse(boolean success, int api) {
        super(success, api);
    }
}
