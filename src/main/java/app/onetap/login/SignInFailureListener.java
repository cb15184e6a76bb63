/*
 * Turns a failed beginSignIn task into an error on the RxJava Single: an ApiException keeps its
 * status code, any other exception gets 123456, and the message adds the exception's localized
 * message after a fixed prefix.
 */
package app.onetap.login;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

public final class SignInFailureListener implements OnFailureListener {
    public final SingleEmitter<BeginSignInResult> $it;

    public SignInFailureListener(SingleEmitter<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public final void onFailure(Exception e) {
        int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : 123456;
        ((io.reactivex.SingleEmitter) this.$it).onError(new OneTapLogin.SignInException(code, "requestFail:" + "Just continue presenting the signed-out UI: " + e.getLocalizedMessage()));
    }
}
