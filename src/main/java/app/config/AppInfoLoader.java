/*
 * Function0 feeding AppInfo's Lazy: invoke returns the feature-flag lookup's result unchanged, and
 * AppInfo does the String cast on read.
 */
package app.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * AppInfo.appName 的懒加载源点。
 */
public final class AppInfoLoader extends Lambda implements Function0 {

    public static final AppInfoLoader INSTANCE = new AppInfoLoader();

    @Override
    public Object invoke() {
        return PlayerInfoDelegate.PrefetchAbTestManager.SeriesFeatureFlags.getFeatureFlag();
    }

    public AppInfoLoader() {
        // Lambda's argument is the arity, 0 for a no-argument invoke.
        super(0);
    }
}
