/*
 * Implements ITiktokService by keeping the client key and handing authorize and onDestroy to the
 * static flow in Tiktok, which reads the key back through getClientKey when it builds the request.
 */
package com.bytedance.sdk.account.platform.tiktok;

import android.app.Activity;
import android.content.pm.PackageManager;

import b.p.a.a.b.a.a;
import b.p.a.a.b.a.c;
import b.p.a.a.b.a.d;

import com.bytedance.sdk.account.platform.api.ITiktokService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.Request;

import java.util.Arrays;

public class TikTokServiceImpl implements ITiktokService {

    private String clientKey;

    public TikTokServiceImpl(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public boolean authorize(Activity activity, Request request, AuthorizeCallback callback) {
        return Tiktok.startAuthorizeFlow(activity, request, callback);
    }

    public String getClientKey() {
        return clientKey;
    }

    @Override
    public boolean isAppSupportAuthorization(Activity activity) throws PackageManager.NameNotFoundException {
        // A null activity answers false without running any check.
        if (activity == null) {
            return false;
        }
        // Supported as soon as one of the app checks accepts
        for (a appCheck : Arrays.asList(new a[]{new c(activity), new d(activity)})) {
            if (appCheck.a()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all of Tiktok's static flow state, so a response arriving afterwards is dropped.
     */
    @Override
    public void onDestroy() {
        Tiktok.onDestroy();
    }
}
