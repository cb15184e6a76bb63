package lib.app.read.series.core.service.abtest.settings;

import lorderex.delegate.player.PlayerInfoDelegate;

/**
 * The series player's experiment switches that the host's player info decides.
 */
public final class AbTestService {
    public static final AbTestService INSTANCE = new AbTestService();

    private AbTestService() {
    }

    /**
     * A toast on a resolution change is shown only where the resolution picker is shown.
     */
    public boolean isResolutionToastEnabled() {
        return PlayerInfoDelegate.delegate.isResolutionUiEnabled();
    }
}
