package sdk.series.core.module.video.service.resolution;

import app.player.api.PlayerInfoProvider;
import lorderex.delegate.player.PlayerInfoDelegate;

/**
 * The host's answer to whether the series player shows resolutions.
 */
public final class ResolutionService {
    public static final ResolutionService INSTANCE = new ResolutionService();
    public final PlayerInfoProvider delegate = PlayerInfoDelegate.delegate;

    private ResolutionService() {
    }
}
