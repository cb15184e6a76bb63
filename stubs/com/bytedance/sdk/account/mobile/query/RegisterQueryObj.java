// Stand-in for com.bytedance.sdk.account.mobile.query.RegisterQueryObj (the account SDK's phone sign-up result), written from its callers.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class RegisterQueryObj {
    public IBDAccountUserEntity mUserInfo;
    public String mCancelToken;

    public IBDAccountUserEntity getUserInfo() {
        return mUserInfo;
    }
}
