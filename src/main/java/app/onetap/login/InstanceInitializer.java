/*
 * Supplies the value for OneTapLogin.instance: on first access it builds one OneTapLogin, whose
 * constructor fills the social scene list.
 */
package app.onetap.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda implements Function0 {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public final OneTapLogin invoke() {
        return new OneTapLogin();
    }
}
