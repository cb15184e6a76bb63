// Stand-in for com.bytedance.sdk.account.impl.BDAccountDelegate (the account SDK's entry; nobody is signed in), written from its callers.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.IBDAccountAPIV3;
import com.bytedance.sdk.account.api.IBDAccountPlatformAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;

import java.util.Map;

public final class BDAccountDelegate {
    private static final BDAccountDelegate INSTANCE = new BDAccountDelegate();
    private static final CommonRequestProxy PROXY = new CommonRequestProxy();

    private BDAccountDelegate() {
    }

    public static BDAccountDelegate instance(Context context) {
        return INSTANCE;
    }

    public static IBDAccountAPIV3 createBDAccountApi(Context context) {
        return BDAccountAPIV3Impl.instance();
    }

    public static IBDAccountPlatformAPI createPlatformAPI(Context context) {
        return BDAccountAPIV3Impl.get();
    }

    public static CommonRequestProxy getCommonRequestProxy() {
        return PROXY;
    }

    /** The signed-in user's email: there is none. */
    public String getUserEmail() {
        return null;
    }

    /** Requests to account service paths; the service does not run here, so each fails. */
    public static final class CommonRequestProxy {
        public void doCommonPostRequestPath(String path, Map params, AbsApiCall<CommonRequestResponse> callback) {
            unavailable(callback);
        }

        public void doCommonGetRequestWithPath(String path, Map params, AbsApiCall<CommonRequestResponse> callback) {
            unavailable(callback);
        }

        private static void unavailable(final AbsApiCall<CommonRequestResponse> callback) {
            if (callback != null) {
                final CommonRequestResponse response = new CommonRequestResponse(false, 0);
                response.setUnavailable();
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onResponse(response));
            }
        }
    }
}
