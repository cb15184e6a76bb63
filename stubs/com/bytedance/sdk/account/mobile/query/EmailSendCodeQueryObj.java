// Stand-in for com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj (the account SDK's email code result), written from its callers.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class EmailSendCodeQueryObj {
    public IBDAccountUserEntity mUserInfo;
    public String mCancelToken;

    public IBDAccountUserEntity getUserInfo() {
        return mUserInfo;
    }
}
