/*
 * Factory that ShareHelper's lazy holder calls to create its single instance. super(0) declares a
 * function with no arguments.
 */
package app.share.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareHelperInitializer extends Lambda implements Function0 {
    public static final ShareHelperInitializer INSTANCE = new ShareHelperInitializer();

    @Override
    public Object invoke() {
        return new ShareHelper(null);
    }

    public ShareHelperInitializer() {
        super(0);
    }
}
