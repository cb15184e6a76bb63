// Stand-in for com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback (the account SDK's email sign-in callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;

public abstract class EmailLoginQueryCallback extends CommonCallBack<MobileApiResponse<EmailLoginQueryObj>> {
}
