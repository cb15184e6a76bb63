// Stand-in for com.bytedance.sdk.account.api.response.TicketResetPasswordResponse (the account SDK's reset-password response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class TicketResetPasswordResponse extends BaseApiResponse {
    public TicketResetPasswordResponse(boolean success, int api) {
        super(success, api);
    }
}
