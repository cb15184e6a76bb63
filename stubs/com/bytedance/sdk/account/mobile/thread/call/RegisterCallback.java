// Stand-in for com.bytedance.sdk.account.mobile.thread.call.RegisterCallback (the account SDK's phone sign-up callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.RegisterQueryObj;

public abstract class RegisterCallback extends CommonCallBack<MobileApiResponse<RegisterQueryObj>> {
}
