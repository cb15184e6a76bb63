// Stand-in for com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback (the account SDK's email code callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj;

public abstract class EmailSendCodeCallback extends CommonCallBack<MobileApiResponse<EmailSendCodeQueryObj>> {
}
