/*
 * Turns cancellation of the beginSignIn task into an error on the RxJava Single, a SignInException
 * with code -993, which the error consumer in requestSignInCredential reports through
 * reportRequestError.
 */
package app.onetap.login;

import app.image.LogUtils2;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnCanceledListener;

import io.reactivex.SingleEmitter;

public final class SignInCancelListener implements OnCanceledListener {
    public final SingleEmitter<BeginSignInResult> $it;

    public SignInCancelListener(SingleEmitter<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public final void onCanceled() {
        LogUtils2.infoLogAlt("OneTapLogin", "OnCanceledListener");
        ((io.reactivex.SingleEmitter) this.$it).onError(new OneTapLogin.SignInException(-993, "onetap request oncancel"));
    }
}
