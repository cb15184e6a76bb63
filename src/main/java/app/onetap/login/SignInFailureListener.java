package app.onetap.login;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import x.a.y_2;

public final class SignInFailureListener implements OnFailureListener {
    public final y_2<BeginSignInResult> $it;

    public SignInFailureListener(y_2<BeginSignInResult> emitter) {
        this.$it = emitter;
    }

    @Override
    public final void onFailure(Exception e) {
        // Failures become SignInException so the error handler keeps a code. An ApiException keeps
        // its status code, and any other exception gets 123456.
        int code = e instanceof ApiException ? ((ApiException) e).a.r : 123456;
        ((x.a.g0.e.f.a.a_2) this.$it).a(new OneTapLogin.SignInException(code, "requestFail:" + "Just continue presenting the signed-out UI: " + e.getLocalizedMessage()));
    }
}
