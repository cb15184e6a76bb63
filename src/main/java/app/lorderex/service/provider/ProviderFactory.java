package app.lorderex.service.provider;

import lorderex.delegate.service.SeriesPlayerDelegate;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Same body as ProviderLazyFactory; both return SeriesPlayerDelegate's getBitrateInfo as the
 * provider.
 */
public final class ProviderFactory extends Lambda implements Function0<PlayerStateProvider> {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public PlayerStateProvider invoke() {
        SeriesPlayerDelegate delegate = SeriesPlayerDelegate.INSTANCE;
        PlayerStateProvider bitrateInfo = delegate.getBitrateInfo();
        return bitrateInfo;
    }

}
