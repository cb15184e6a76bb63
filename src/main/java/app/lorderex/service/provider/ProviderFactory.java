package app.lorderex.service.provider;

import lorderex.delegate.service.SeriesPlayerDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function that returns SeriesPlayerDelegate's getBitrateInfo() as the
 * PlayerStateProvider. ProviderHolder wraps the shared INSTANCE in a Lazy so this call runs on
 * first use.
 */
public final class ProviderFactory extends Lambda<PlayerStateProvider> implements Function0<PlayerStateProvider> {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        // Declares an arity of 0, matching Function0.
        super(0);
    }

    @Override
    public PlayerStateProvider invoke() {
        SeriesPlayerDelegate delegate = SeriesPlayerDelegate.INSTANCE;
        // Returned as-is, with no null check.
        PlayerStateProvider bitrateInfo = delegate.getBitrateInfo();
        return bitrateInfo;
    }

}
