// Stand-in for com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback (the account SDK's phone code sign-in callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;

public abstract class QuickLoginCallback extends CommonCallBack<MobileApiResponse<QuickLoginQueryObj>> {
}
