package audio.player.prepare;

import app.play.manager.player.Player;

/**
 * Marks players held by a PrepareManager and adds nothing to Player.
 */
public interface PreparedPlayer extends Player {
}
