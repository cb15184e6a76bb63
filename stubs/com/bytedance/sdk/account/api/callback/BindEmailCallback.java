// Stand-in for com.bytedance.sdk.account.api.callback.BindEmailCallback (the account SDK's bind-email callback), written from its callers.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.UserApiResponse;

public abstract class BindEmailCallback extends CommonCallBack<UserApiResponse> {
}
