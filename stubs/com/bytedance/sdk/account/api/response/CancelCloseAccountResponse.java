// Stand-in for com.bytedance.sdk.account.api.response.CancelCloseAccountResponse (the account SDK's reactivate-account response (the package also holds the app's LoginInfoResponse)), written from its callers.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.UserApiResponse;

public class CancelCloseAccountResponse extends UserApiResponse {
    public CancelCloseAccountResponse(boolean success, int api) {
        super(success, api);
    }
}
