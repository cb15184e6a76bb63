package app.onetap.login;

import com.google.android.gms.auth.api.identity.zbp;
import com.google.android.gms.internal.auth_api.zbay;
import com.fenrivel.baselib.base.BaseApplication;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the SignInClient from the application context rather than an Activity, so the lazily held
 * client is not tied to any one screen.
 */
public final class SignInClientFactory extends Lambda implements Function0 {
    public static final SignInClientFactory INSTANCE = new SignInClientFactory();

    public SignInClientFactory() {
        super(0);
    }

    @Override
    public final zbay invoke() {
        zbay signInClient = new zbay(BaseApplication.getAppContext(), new zbp());
        return signInClient;
    }
}
