/*
 * Hands out a new StubEventBuilder and a new StubValueBuilder on each call, so no builder instance
 * is shared between callers.
 */
package app.player.stub;

import app.eventlog.PlayerEventBuilder;
import app.eventlog.ShortPlayEventLogger;
import app.shortvideo.reporting.ProviderFacade;

/** 短剧事件记录器 */
public final class StubEventFactory implements ProviderFacade {
    @Override
    public ShortPlayEventLogger getPrimary() {
        return new StubEventBuilder();
    }

    @Override
    public PlayerEventBuilder getSecondary() {
        return new StubValueBuilder();
    }
}
