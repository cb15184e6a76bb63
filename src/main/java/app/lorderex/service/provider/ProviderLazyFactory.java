package app.lorderex.service.provider;

import lorderex.delegate.service.SeriesPlayerDelegate;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Backs ProviderLocator's lazy value and returns the delegate's getBitrateInfo result as the
 * provider.
 */
public final class ProviderLazyFactory extends Lambda implements Function0<PlayerStateProvider> {

    public static final ProviderLazyFactory INSTANCE = new ProviderLazyFactory();

    public ProviderLazyFactory() {
        super(0);
    }

    @Override
    public PlayerStateProvider invoke() {
        SeriesPlayerDelegate delegate = SeriesPlayerDelegate.INSTANCE;
        PlayerStateProvider bitrateInfo = delegate.getBitrateInfo();
        return bitrateInfo;
    }
}
