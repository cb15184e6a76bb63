// Stand-in for com.bytedance.sdk.account.api.call.AbsApiCall (the account SDK's call callback), written from its callers.
package com.bytedance.sdk.account.api.call;

public abstract class AbsApiCall<T extends BaseApiResponse> {
    public abstract void onResponse(T response);
}
