// Stand-in for com.bytedance.sdk.account.mobile.query.SendCodeQueryObj (the account SDK's phone code result), written from its callers.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class SendCodeQueryObj {
    public IBDAccountUserEntity mUserInfo;
    public String mCancelToken;

    public IBDAccountUserEntity getUserInfo() {
        return mUserInfo;
    }
}
