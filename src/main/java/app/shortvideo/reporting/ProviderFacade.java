package app.shortvideo.reporting;

import app.lorderex.service.provider.PlayerProvider;

import app.eventlog.PlayerEventBuilder;
import app.eventlog.ShortPlayEventLogger;

/**
 * Pairs the two event-logging helpers handed out by ServiceLocator.provider.
 */
public interface ProviderFacade {
    ShortPlayEventLogger getPrimary();

    PlayerEventBuilder getSecondary();

    /**
     * The play state carried between the page's reports.
     */
    default PlayerProvider getPlayReporter() {
        return PlayerProvider.INSTANCE;
    }

    /** The play state holder under the name the recommend feed reads it by. */
    default PlayerProvider getPlayer() {
        return getPlayReporter();
    }

    default PlayerProvider getReporter() {
        return getPlayReporter();
    }
}
