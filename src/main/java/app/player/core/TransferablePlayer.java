/*
 * Extends Player with transferTo, which names another TransferablePlayer as the target.
 */
package app.player.core;

import app.play.manager.player.Player;

public interface TransferablePlayer extends Player {
    void transferTo(TransferablePlayer transferablePlayer);
}
