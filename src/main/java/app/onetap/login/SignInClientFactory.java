/*
 * Builds the Play services One Tap sign-in client from the application context. OneTapLogin's
 * signInClient calls it only once, so every request shares one client, and the client holds no
 * reference to an activity.
 */
package app.onetap.login;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInClientFactory extends Lambda implements Function0 {
    public static final SignInClientFactory INSTANCE = new SignInClientFactory();

    public SignInClientFactory() {
        super(0);
    }

    @Override
    public final SignInClient invoke() {
        return Identity.getSignInClient(BaseApplication.getAppContext());
    }
}
