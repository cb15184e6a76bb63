// Stand-in for com.bytedance.sdk.account.platform.api.ITiktokService (the TikTok sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.Request;

public interface ITiktokService {
    boolean authorize(Activity activity, Request request, AuthorizeCallback callback);

    boolean isAppSupportAuthorization(Activity activity) throws PackageManager.NameNotFoundException;

    void onDestroy();
}
