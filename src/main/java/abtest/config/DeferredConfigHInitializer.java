/*
 * Zero-argument supplier behind DeferredConfigH's Lazy: the stateless shared INSTANCE reads the
 * delegate's retry count and returns it as an Object, so readers of lazyValue must cast it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredConfigHInitializer extends Lambda implements
        Function0 {
    public static final DeferredConfigHInitializer INSTANCE = new DeferredConfigHInitializer();

    public DeferredConfigHInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.getRetryCount();
    }
}
