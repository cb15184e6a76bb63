package app.onetap.login;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

import x.a.y_2;

/**
 * Hands a successful BeginSignInResult to the emitter created in requestSignInCredential.
 */
public final class SignInSuccessListener<TResult> implements OnSuccessListener<BeginSignInResult> {
    public final y_2<BeginSignInResult> $it;

    public SignInSuccessListener(y_2<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public void onSuccess(BeginSignInResult beginSignInResult) {
        ((x.a.g0.e.f.a.a_2) this.$it).b(beginSignInResult);
    }
}
