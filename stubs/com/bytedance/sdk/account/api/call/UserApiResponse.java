// Stand-in for com.bytedance.sdk.account.api.call.UserApiResponse (the account SDK's sign-in response), written from its callers.
package com.bytedance.sdk.account.api.call;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class UserApiResponse extends BaseApiResponse {
    public IBDAccountUserEntity userInfo;
    public String mCancelToken;
    public String profileKey;

    public UserApiResponse(boolean success, int api) {
        super(success, api);
    }

    public String getProfileKey() {
        return profileKey;
    }
}
