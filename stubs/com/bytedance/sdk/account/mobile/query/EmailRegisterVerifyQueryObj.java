// Stand-in for com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj (the account SDK's email sign-up check result), written from its callers.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class EmailRegisterVerifyQueryObj {
    public IBDAccountUserEntity mUserInfo;
    public String mCancelToken;

    public IBDAccountUserEntity getUserInfo() {
        return mUserInfo;
    }
}
