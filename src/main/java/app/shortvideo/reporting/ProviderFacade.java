package app.shortvideo.reporting;

import app.eventlog.PlayerEventBuilder;
import app.eventlog.ShortPlayEventLogger;

/**
 * Pairs the two event-logging helpers handed out by ServiceLocator.provider.
 */
public interface ProviderFacade {
    ShortPlayEventLogger getPrimary();

    PlayerEventBuilder getSecondary();
}
