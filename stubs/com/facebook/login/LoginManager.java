// Stands in for the Facebook SDK's login manager (com.facebook.login): a sign-in service, so no
// one is signed in, each login answers its callback that sign-in is not available, and logging out
// has nothing to clear.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import app.sdk.core.Callback2;
import app.sdk.core.SdkException;
import app.sdk.core.l1.LoginConfiguration;
import app.sdk.core.l1.RelatedNovelRequest;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }

    /** Publish permissions beyond the "publish"/"manage" prefixes; none here. */
    public static final Set<String> b_4 = Collections.emptySet();

    /** The callback of the login to come (PickerOptions, which the login registers, sets it). */
    public Callback2<RelatedNovelRequest> callback;

    /** Starts a login: sign-in is not available here, so no screen opens and the login fails. */
    public void e(Activity activity, LoginConfiguration configuration) {
        Log.i("LoginManager", "facebook login is not available");
        Callback2<RelatedNovelRequest> pending = callback;
        callback = null;
        if (pending != null) {
            pending.onError(new SdkException("Facebook sign-in is not available"));
        }
    }
}
