package player;

import player.component.log.Logger2;

/**
 * The audio player SDK's shared parts: its logger.
 */
public final class PlayerSdk {
    public static final Logger2 logger = new Logger2("Audio-PlayerSdk");

    private PlayerSdk() {
    }
}
