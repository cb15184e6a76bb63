/*
 * Caches a boolean from FeatureSwitchLoader in a Lazy; isEnabled unboxes it, so a null value would
 * throw NullPointerException.
 */
package app.config.feature;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class FeatureSwitch2 {

    public static final FeatureSwitch2 INSTANCE = null;

    public static final Lazy enabled = AppUtilsKt.lazyUnsafe(FeatureSwitchLoader.INSTANCE);

    public static boolean isEnabled() {
        return ((Boolean) enabled.getValue()).booleanValue();
    }
}
