/*
 * Both methods give the same answer: isEnabled forwards to isFeatureOn, which reads the delegate's
 * portrait-lock state on each call without caching.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

public final class FeatureCheck {

    public static final boolean isEnabled() {
        return isFeatureOn();
    }

    public static final boolean isFeatureOn() {
        return PlayerInfoDelegate.INSTANCE.isPortraitLocked();
    }
}
