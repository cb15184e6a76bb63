// Stand-in for com.bytedance.sdk.account.CommonCallBack (the account SDK's success-or-error callback), written from its callers.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class CommonCallBack<T extends BaseApiResponse> {
    public abstract void onSuccess(T response);

    public abstract void onError(T response, int error);
}
