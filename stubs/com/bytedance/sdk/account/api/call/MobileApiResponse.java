// Stand-in for com.bytedance.sdk.account.api.call.MobileApiResponse (the account SDK's phone and email response), written from its callers.
package com.bytedance.sdk.account.api.call;

public class MobileApiResponse<T> extends BaseApiResponse {
    public T mobileObj;

    public MobileApiResponse(boolean success, int api) {
        super(success, api);
    }
}
