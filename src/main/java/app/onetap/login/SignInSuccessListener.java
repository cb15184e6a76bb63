/*
 * Passes a successful beginSignIn result to the Single's emitter, so that after the hop to the
 * main thread ShowUiSuccessListener receives it and launches the One Tap prompt.
 */
package app.onetap.login;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class SignInSuccessListener<TResult> implements OnSuccessListener<BeginSignInResult> {
    public final SingleEmitter<BeginSignInResult> $it;

    public SignInSuccessListener(SingleEmitter<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public void onSuccess(BeginSignInResult beginSignInResult) {
        ((io.reactivex.SingleEmitter) this.$it).onSuccess(beginSignInResult);
    }
}
