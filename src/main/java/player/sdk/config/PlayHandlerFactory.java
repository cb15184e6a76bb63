package player.sdk.config;

import player.intercept.PlayHandler;
import player.param.PlayList;

/**
 * Picks the play strategy for a list and where its play comes from.
 */
public interface PlayHandlerFactory {
    PlayHandler create(PlayList playList, String playFrom);
}
