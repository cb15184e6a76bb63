/*
 * Stateless Function0 whose shared INSTANCE FeatureFlagF hands to AppUtilsKt.lazyUnsafe; the value
 * it returns must be a Boolean, since FeatureFlagF.isEnabled casts it.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlagFInitializer extends Lambda implements
        Function0 {
    public static final FeatureFlagFInitializer INSTANCE = new FeatureFlagFInitializer();

    public FeatureFlagFInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    /**
     * Source for FeatureFlagF: PlayerInfoDelegate.INSTANCE.isLooping(), read when the flag is first
     * queried.
     */
    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.isLooping();
    }
}
