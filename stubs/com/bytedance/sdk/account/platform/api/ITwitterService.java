// Stand-in for com.bytedance.sdk.account.platform.api.ITwitterService (the Twitter sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

public interface ITwitterService {
    interface CallbackHandler extends ActivityResultHandler {
    }

    CallbackHandler authorize(Activity activity, AuthorizeCallback callback);
}
