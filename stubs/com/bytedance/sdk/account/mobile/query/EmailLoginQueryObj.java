// Stand-in for com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj (the account SDK's email sign-in result), written from its callers.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class EmailLoginQueryObj {
    public IBDAccountUserEntity mUserInfo;
    public String mCancelToken;

    public IBDAccountUserEntity getUserInfo() {
        return mUserInfo;
    }
}
