/*
 * Zero-argument supplier behind DeferredConfigE's Lazy: the stateless shared INSTANCE reads the
 * delegate's max buffer setting and returns it as an Object, so readers of lazyValue must cast it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredConfigEInitializer extends Lambda implements
        Function0 {
    public static final DeferredConfigEInitializer INSTANCE = new DeferredConfigEInitializer();

    public DeferredConfigEInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.getMaxBufferMs();
    }
}
