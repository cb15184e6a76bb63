/*
 * Answers isPlayerEnabled from a shared Lazy built on FeatureFlagIInitializer; the first call runs
 * the initializer, and each call unboxes the resulting Boolean.
 */
package abtest.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class FeatureFlagI {
    public static final FeatureFlagI Companion = null;

    public static final Lazy lazyValue = AppUtilsKt.lazyUnsafe(FeatureFlagIInitializer.INSTANCE);

    public static final boolean isPlayerEnabled() {
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }

}
