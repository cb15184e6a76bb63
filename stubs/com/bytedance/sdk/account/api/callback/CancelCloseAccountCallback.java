// Stand-in for com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback (the account SDK's reactivate-account callback), written from its callers.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.CancelCloseAccountResponse;

public abstract class CancelCloseAccountCallback extends CommonCallBack<CancelCloseAccountResponse> {
}
