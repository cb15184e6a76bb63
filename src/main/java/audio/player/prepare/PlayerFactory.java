/*
 * Abstraction that builds an AudioPlayer for a given pool index.
 */
package audio.player.prepare;

import app.player.core.AudioPlayer;

public interface PlayerFactory {

    AudioPlayer createPlayer(int poolIndex);
}
