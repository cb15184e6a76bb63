/*
 * Pairs one shared Lazy with DeferredConfigEInitializer, whose invoke supplies the value the first
 * time any caller reads lazyValue.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class DeferredConfigE {

    public static final DeferredConfigE Companion = null;

    /**
     * Holds PlayerInfoDelegate.INSTANCE.getMaxBufferMs(), computed on the first getValue().
     */
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(DeferredConfigEInitializer.INSTANCE);
}
