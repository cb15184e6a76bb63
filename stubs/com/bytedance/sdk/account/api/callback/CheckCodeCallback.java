// Stand-in for com.bytedance.sdk.account.api.callback.CheckCodeCallback (the account SDK's check-code callback), written from its callers.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;

public abstract class CheckCodeCallback extends CommonCallBack<CheckCodeResponse> {
}
