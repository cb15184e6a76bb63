package audio.player.prepare;

import app.audio.kit.sdk.core.play.engine.Player;

/**
 * Marks players held by a PrepareManager and adds nothing to Player.
 */
public interface PreparedPlayer extends Player {
}
