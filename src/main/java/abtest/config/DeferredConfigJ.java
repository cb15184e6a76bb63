/*
 * Pairs one shared Lazy with DeferredConfigJInitializer, whose invoke supplies the value the first
 * time any caller reads lazyValue.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class DeferredConfigJ {

    public static final DeferredConfigJ Companion = null;

    /**
     * Holds PlayerInfoDelegate.INSTANCE.getStartPositionMs(), computed on the first getValue().
     */
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(DeferredConfigJInitializer.INSTANCE);

}
