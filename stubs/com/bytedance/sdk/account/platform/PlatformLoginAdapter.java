// Stand-in for com.bytedance.sdk.account.platform.PlatformLoginAdapter (signs in to the account service with a third-party authorization; no account service runs here, so it answers not signed in), written from its callers.
package com.bytedance.sdk.account.platform;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public abstract class PlatformLoginAdapter implements AuthorizeCallback {
    /** The error when the third-party authorization itself failed or was cancelled. */
    public static final int PLATFORM_ERROR = -2;

    protected final Activity activity;
    protected final String platformAppId;
    protected final String platform;

    public PlatformLoginAdapter(Activity activity, String platformAppId, String platform) {
        this.activity = activity;
        this.platformAppId = platformAppId;
        this.platform = platform;
    }

    public abstract void onLoginSuccess(UserApiResponse response);

    public abstract void onLoginError(UserApiResponse response);

    /** The platform authorized; signing in to the account service fails, since it does not run here. */
    @Override
    public void onSuccess(Bundle data) {
        BDAccountAPIV3Impl.platformLogin(platform, new AbsApiCall<UserApiResponse>() {
            @Override
            public void onResponse(UserApiResponse response) {
                if (response.success) {
                    onLoginSuccess(response);
                } else {
                    onLoginError(response);
                }
            }
        });
    }

    @Override
    public void onError(AuthorizeErrorResponse error) {
        UserApiResponse response = new UserApiResponse(false, 0);
        response.error = PLATFORM_ERROR;
        response.errorMsg = error == null ? null : error.platformErrorMsg;
        response.mDetailErrorCode = response.error;
        response.mDetailErrorMsg = response.errorMsg;
        onLoginError(response);
    }
}
