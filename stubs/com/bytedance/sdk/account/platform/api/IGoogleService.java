// Stand-in for com.bytedance.sdk.account.platform.api.IGoogleService (the Google sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

public interface IGoogleService {
    interface CallbackHandler extends ActivityResultHandler {
    }

    boolean isGooglePlayServiceAvailable();

    void googleSignOut(Activity activity);

    CallbackHandler authorize(Activity activity, int requestCode, AuthorizeCallback callback);
}
