/*
 * Pairs one shared Lazy with DeferredConfigGInitializer, whose invoke supplies the value the first
 * time any caller reads lazyValue.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class DeferredConfigG {

    public static final DeferredConfigG Companion = null;

    /**
     * Holds PlayerInfoDelegate.INSTANCE.isTouchEnabled(), computed on the first getValue().
     */
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(DeferredConfigGInitializer.INSTANCE);

}
