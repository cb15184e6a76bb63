// Stand-in for com.bytedance.sdk.account.api.callback.VerifyEmailCallback (the account SDK's verify-email callback), written from its callers.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class VerifyEmailCallback extends CommonCallBack<BaseApiResponse> {
}
