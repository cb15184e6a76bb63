/*
 * Supplies the function that instanceLazy in LoginManager2 runs on first access to build the
 * single shared manager through its marker constructor.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginManagerFactory extends Lambda implements Function0 {
    public static final LoginManagerFactory INSTANCE = new LoginManagerFactory();

    public LoginManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final LoginManager2 invoke() {
        return new LoginManager2(null);
    }
}
