// Stand-in for com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback (the account SDK's email sign-up callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailRegisterQueryObj;

public abstract class EmailRegisterQueryCallback extends CommonCallBack<MobileApiResponse<EmailRegisterQueryObj>> {
}
