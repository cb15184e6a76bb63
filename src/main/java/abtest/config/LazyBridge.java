package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class LazyBridge {

    /**
     * Holds PlayerInfoDelegate.INSTANCE.getSpeedIndex(), computed on the first getValue().
     */
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(ValueSupplier.INSTANCE);

}
