/*
 * Waits for the activity result that carries the One Tap request code, takes itself off the
 * activity's listener list, and passes the returned intent to OneTapLogin.handleSignInResult with
 * the request's login type and scene. It passes false for isMine and no login listener.
 */
package app.onetap.login;

import android.content.Intent;

import com.fenrivel.baselib.base.AbsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityResultListener implements AbsActivity.ActivityResultListener {
    public final OneTapLogin.LoginRequest $args;
    public final AbsActivity $this_apply;
    public final OneTapLogin this$0;

    public ActivityResultListener(OneTapLogin.LoginRequest loginRequest, AbsActivity absActivity, OneTapLogin oneTapLogin) {
        this.$args = loginRequest;
        this.$this_apply = absActivity;
        this.this$0 = oneTapLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result with any other request code is ignored and the listener stays registered, so it
        // keeps waiting for its own code.
        if (requestCode == this.$args.requestCode) {
            CopyOnWriteArrayList<AbsActivity.ActivityResultListener> listeners = this.$this_apply.resultListeners;
            if (listeners != null) {
                listeners.remove(this);
            }
            this.this$0.handleSignInResult(this.$args.loginType, this.$args.scene, false, this.$this_apply, intent, null);
        }
    }
}
