// Stand-in for com.bytedance.sdk.account.api.response.EmailChangeBindResponse (the account SDK's change-email response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class EmailChangeBindResponse extends BaseApiResponse {
    public EmailChangeBindResponse(boolean success, int api) {
        super(success, api);
    }
}
