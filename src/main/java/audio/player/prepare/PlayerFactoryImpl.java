/*
 * Creates each AudioPlayer directly, passing the pool index to its constructor.
 */
package audio.player.prepare;

import app.player.core.AudioPlayer;

public final class PlayerFactoryImpl implements PlayerFactory {
    @Override
    public AudioPlayer createPlayer(int poolIndex) {
        return new AudioPlayer(poolIndex);
    }
}
