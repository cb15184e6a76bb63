// Stand-in for com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback (the account SDK's email sign-up check callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj;

public abstract class EmailRegisterVerifyCallback extends CommonCallBack<MobileApiResponse<EmailRegisterVerifyQueryObj>> {
}
