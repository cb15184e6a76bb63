package app.player.core;

import player.sdk.play.engine.EngineStarter;

/**
 * Readies the player's data loader before an engine is set to load through it.
 */
public final class AudioPlayerConfig {
    private AudioPlayerConfig() {
    }

    public static void init() {
        if (!DataLoaderManager.isStarted) {
            EngineStarter.start();
        }
    }
}
