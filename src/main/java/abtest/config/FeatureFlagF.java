/*
 * Answers isEnabled from a shared Lazy built on FeatureFlagFInitializer; the first call runs the
 * initializer, and each call unboxes the resulting Boolean.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class FeatureFlagF {
    public static final FeatureFlagF Companion = null;
    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(FeatureFlagFInitializer.INSTANCE);

    public static final boolean isEnabled() {
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
