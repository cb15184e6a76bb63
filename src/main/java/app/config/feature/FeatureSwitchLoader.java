/*
 * Function0 that supplies FeatureSwitch2's Lazy: invoke returns the feature-enabled check as an
 * Object, which FeatureSwitch2 casts to Boolean.
 */
package app.config.feature;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * FeatureSwitch2.enabled 的懒加载源点。
 */
public final class FeatureSwitchLoader extends Lambda implements Function0 {

    public static final FeatureSwitchLoader INSTANCE = new FeatureSwitchLoader();

    @Override
    public Object invoke() {
        return PlayerInfoDelegate.PrefetchAbTestManager.SeriesFeatureFlags.isFeatureEnabled();
    }

    public FeatureSwitchLoader() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
