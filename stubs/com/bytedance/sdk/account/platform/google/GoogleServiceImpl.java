// Stand-in for com.bytedance.sdk.account.platform.google.GoogleServiceImpl (the account SDK's Google
// sign-in service), written from its callers: Google Play services are not there, so it answers not
// signed in and every authorization fails.
package com.bytedance.sdk.account.platform.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

public class GoogleServiceImpl implements IGoogleService {
    public final Context context;
    public final String clientId;

    public GoogleServiceImpl(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public boolean isGooglePlayServiceAvailable() {
        return false;
    }

    @Override
    public void googleSignOut(Activity activity) {
        // never signed in
    }

    @Override
    public CallbackHandler authorize(Activity activity, int requestCode, AuthorizeCallback callback) {
        if (callback != null) {
            callback.onError(new AuthorizeErrorResponse("Google sign-in is not available"));
        }
        return new CallbackHandler() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
