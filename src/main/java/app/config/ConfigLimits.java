package app.config;

import lorderex.delegate.player.PlayerInfoDelegate;

public final class ConfigLimits {

    public static final ConfigLimits INSTANCE = null;

    /**
     * Read once during class initialization, so later changes to the feature value are not seen.
     */
    public static final int value = PlayerInfoDelegate.PrefetchAbTestManager.SeriesFeatureFlags.getFeatureValue();
    /**
     * The same value, under the name the series layers read it by.
     */
    public static final int level = value;
}
