// Stand-in for com.bytedance.sdk.account.api.response.TicketResetPasswordResponse (the account SDK's reset-password response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.UserApiResponse;

public class TicketResetPasswordResponse extends UserApiResponse {
    public TicketResetPasswordResponse(boolean success, int api) {
        super(success, api);
    }
}
