/*
 * Zero-argument supplier behind DeferredConfigG's Lazy: the stateless shared INSTANCE reads the
 * delegate's touch-enabled setting and returns it as an Object, so readers of lazyValue must cast
 * it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredConfigGInitializer extends Lambda implements
        Function0 {
    public static final DeferredConfigGInitializer INSTANCE = new DeferredConfigGInitializer();

    public DeferredConfigGInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.isTouchEnabled();
    }
}
