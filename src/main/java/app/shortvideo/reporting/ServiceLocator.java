package app.shortvideo.reporting;

import lorderex.delegate.service.SeriesPlayerDelegate;

public final class ServiceLocator {
    /**
     * Read once when this class first loads; later changes to the delegate's services are not
     * picked up.
     */
    public static final ProviderFacade provider = SeriesPlayerDelegate.INSTANCE.services.getAudioInfo();
}
