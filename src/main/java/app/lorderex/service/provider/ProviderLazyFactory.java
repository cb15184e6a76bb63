package app.lorderex.service.provider;

import lorderex.delegate.service.SeriesPlayerDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function that returns SeriesPlayerDelegate's getBitrateInfo() as the
 * PlayerStateProvider. ProviderLocator's own Lazy calls it, separately from ProviderHolder's Lazy.
 */
public final class ProviderLazyFactory extends Lambda<PlayerStateProvider> implements Function0<PlayerStateProvider> {

    public static final ProviderLazyFactory INSTANCE = new ProviderLazyFactory();

    public ProviderLazyFactory() {
        // Declares an arity of 0, matching Function0.
        super(0);
    }

    @Override
    public PlayerStateProvider invoke() {
        SeriesPlayerDelegate delegate = SeriesPlayerDelegate.INSTANCE;
        // Fetched on each invoke; each Lazy caches its first result.
        PlayerStateProvider bitrateInfo = delegate.getBitrateInfo();
        return bitrateInfo;
    }
}
