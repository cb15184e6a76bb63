package app.onetap.login;

import app.image.LogUtils2;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnCanceledListener;

import x.a.y_2;

/**
 * A cancelled task is reported as SignInException code -993. The error handler in
 * requestSignInCredential passes that code on unchanged.
 */
public final class SignInCancelListener implements OnCanceledListener {
    public final y_2<BeginSignInResult> $it;

    public SignInCancelListener(y_2<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public final void onCanceled() {
        LogUtils2.infoLogAlt("OneTapLogin", "OnCanceledListener");
        ((x.a.g0.e.f.a.a_2) this.$it).a(new OneTapLogin.SignInException(-993, "onetap request oncancel"));
    }
}
