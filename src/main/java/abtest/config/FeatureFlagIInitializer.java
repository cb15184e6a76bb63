/*
 * Stateless Function0 whose shared INSTANCE FeatureFlagI hands to AppUtilsKt.lazyUnsafe; the value
 * it returns must be a Boolean, since FeatureFlagI.isPlayerEnabled casts it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlagIInitializer extends Lambda implements
        Function0 {
    public static final FeatureFlagIInitializer INSTANCE = new FeatureFlagIInitializer();

    public FeatureFlagIInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    /**
     * Source for FeatureFlagI: PlayerInfoDelegate.INSTANCE.isAdEnabled(), read when the flag is first
     * queried.
     */
    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.isAdEnabled();
    }
}
