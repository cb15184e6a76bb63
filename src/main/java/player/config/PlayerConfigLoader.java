package player.config;

import player.sdk.config.PlayerConfig;
import player.sdk.config.PlayerSettings;

/**
 * The player's loaded options (the engine options and the TTS fallback bounds), one shared
 * config with PlayerSettings.AppConfig.
 */
public final class PlayerConfigLoader {
    public static final PlayerConfig playerConfig = PlayerSettings.AppConfig.playerConfig;

    private PlayerConfigLoader() {
    }
}
