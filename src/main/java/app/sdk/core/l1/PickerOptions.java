package app.sdk.core.l1;

import android.content.Intent;

import com.facebook.login.LoginManager;

import app.sdk.core.Callback2;
import app.sdk.core.k1.CallbackRegistry;

/**
 * Stands in for the Facebook SDK's login result handler (the SDK is not served here): it hands its
 * callback to the login manager, whose login answers it failed; no login screen opens, so any
 * result that comes back answers cancelled.
 */
public final class PickerOptions implements CallbackRegistry.Callback {
    public final LoginManager loginManager;
    public final Callback2<RelatedNovelRequest> callback;

    public PickerOptions(LoginManager loginManager, Callback2<RelatedNovelRequest> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
        loginManager.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        if (callback != null) {
            callback.onCancel();
        }
        return true;
    }
}
