/*
 * Pairs one shared Lazy with DeferredConfigHInitializer, whose invoke supplies the value the first
 * time any caller reads lazyValue.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class DeferredConfigH {

    public static final DeferredConfigH Companion = null;

    /**
     * Holds PlayerInfoDelegate.INSTANCE.getRetryCount(), computed on the first getValue().
     */
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(DeferredConfigHInitializer.INSTANCE);

}
