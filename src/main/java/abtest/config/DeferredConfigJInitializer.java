/*
 * Zero-argument supplier behind DeferredConfigJ's Lazy: the stateless shared INSTANCE reads the
 * delegate's start position and returns it as an Object, so readers of lazyValue must cast it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredConfigJInitializer extends Lambda implements
        Function0 {
    public static final DeferredConfigJInitializer INSTANCE = new DeferredConfigJInitializer();

    public DeferredConfigJInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.getStartPositionMs();
    }
}
