package player.sdk.config;

import player.intercept.PlayHandler;
import player.param.PlayList;

/**
 * Holds the SDK's configuration once AudioPlayerLauncher has set it.
 */
public final class PlayerSettings {
    public static PlayerConfig appConfig;

    private PlayerSettings() {
    }

    /**
     * The strategy the factory picks for the list, else the one registered for play type 1 (audio).
     */
    public static PlayHandler getPlayHandler(PlayList playList, String playFrom) {
        PlayerConfig config = appConfig;
        if (config == null) {
            return null;
        }
        PlayHandler handler = config.playHandlerFactory != null ? config.playHandlerFactory.create(playList, playFrom) : null;
        return handler != null ? handler : config.playStrategyMap.get(1);
    }
}
