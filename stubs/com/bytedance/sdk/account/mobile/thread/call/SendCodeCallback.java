// Stand-in for com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback (the account SDK's phone code callback), written from its callers.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;

public abstract class SendCodeCallback extends CommonCallBack<MobileApiResponse<SendCodeQueryObj>> {
}
