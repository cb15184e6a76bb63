/*
 * Builds a Player from a PlayerTypeParam and provides a release step.
 */
package player.intercept;

import app.play.manager.player.Player;
import player.param.PlayerTypeParam;

public interface PlayInfoFactory {

    Player createPlayInfo(PlayerTypeParam type);

    void release();
}
