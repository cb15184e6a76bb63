/*
 * Takes the BeginSignInResult on the main thread from requestSignInCredential. Unless the callback
 * intercepts, it launches the One Tap pending intent for a result with the stored request code and
 * reports a popup-show event with the scene. Its fields keep the callback, activity, request code
 * and scene captured when the request was made.
 */
package app.onetap.login;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.gender.pref.GenderPreferenceHelper;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

import io.reactivex.functions.Consumer;

public final class ShowUiSuccessListener<T> implements Consumer {
    public final OneTapLogin.LoginCallback $callback;
    public final Activity $mine;
    public final int $query;
    public final String $scene;
    public final OneTapLogin this$0;

    public ShowUiSuccessListener(OneTapLogin.LoginCallback loginCallback, Activity activity, int requestCode, String scene, OneTapLogin oneTapLogin) {
        this.$callback = loginCallback;
        this.$mine = activity;
        this.$query = requestCode;
        this.$scene = scene;
        this.this$0 = oneTapLogin;
    }

    @Override
    public void accept(Object value) {
        BeginSignInResult beginSignInResult = (BeginSignInResult) value;
        OneTapLogin.LoginCallback loginCallback = this.$callback;
        // A null callback never intercepts; an intercepting callback drops the prompt and clears
        // the shown flag without any error report.
        if (loginCallback != null && loginCallback.shouldIntercept()) {
            LogUtils2.infoLogAlt("OneTapLogin", "request succeed, but be intercept");
            GenderPreferenceHelper.getInstance().oneTapShown = false;
            return;
        }
        try {
            // The result returns to the activity's onActivityResult under this request code, where
            // ActivityResultListener or the caller routes it to handleSignInResult.
            ActivityCompat.startIntentSenderForResult(this.$mine, beginSignInResult.getPendingIntent().getIntentSender(), this.$query, null, 0, 0, 0, null);
            Params params = new Params();
            params.put("popup_position", this.$scene);
            ReportManager.reportEvent("google_login_popup_show", params);
        } catch (Exception exc) {
            OneTapLogin.reportRequestError(this.this$0, -992, "Couldn't start One Tap UI: " + exc.getLocalizedMessage(), this.$callback);
            GenderPreferenceHelper.getInstance().oneTapShown = false;
        }
    }
}
