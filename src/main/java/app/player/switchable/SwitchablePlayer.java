/*
 * Forwards each Player call other than play to one current TransferablePlayer, held in the player
 * field. The play method is the only place that field is swapped. Before playing, it asks the
 * shared PrepareManager for a player prepared for the item and adopts that player after
 * transferring to it. If the resulting delegate is released or in error, it transfers to a fresh
 * AudioPlayer from the factory. Playback then starts on whichever delegate remains.
 */
package app.player.switchable;

import androidx.annotation.NonNull;

import app.play.address.PlayAddress;
import app.play.manager.player.Player.PlayerListener;
import app.player.core.AudioPlayer;
import app.player.core.TransferablePlayer;
import player.param.PlayEngineInfo;
import audio.player.prepare.PlayerFactory;
import audio.player.prepare.PlayerFactoryImpl;
import audio.player.prepare.PrepareManager;
import audio.player.prepare.PrepareManagerProxy;
import audio.player.prepare.PreparedPlayer;
import app.image.TaggedLogger;

public class SwitchablePlayer implements TransferablePlayer {

    public static final SwitchablePlayer INSTANCE = new SwitchablePlayer();

    public static final PrepareManager registry = PrepareManagerProxy.INSTANCE;


    public final TaggedLogger logger = new TaggedLogger("FMAudioPlayer");
    public final PlayerFactory playerFactory = new PlayerFactoryImpl();

    /**
     * Starts as an AudioPlayer built with argument 0; only play replaces it.
     */
    public TransferablePlayer player = new AudioPlayer(0);

    @Override
    public void pause() {
        this.player.pause();
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public void resume() {
        this.player.resume();
    }

    @Override
    public boolean isPaused() {
        return this.player.isPaused();
    }

    @Override
    public boolean hasError() {
        return this.player.hasError();
    }

    @Override
    public void play(PlayEngineInfo info) {
        // Take over a player that was prepared in advance for this item
        PreparedPlayer preparedPlayer = registry.switchPlayer(info);
        // instanceof is false for null, so when nothing was prepared the current delegate stays.
        if (preparedPlayer instanceof TransferablePlayer) {
            // Skips a self-transfer when the registry returns the delegate already in use.
            if (player != preparedPlayer) {
                player.transferTo((TransferablePlayer) preparedPlayer);
                logger.log(4, "switch preparedPlayer success!");
                player = (TransferablePlayer) preparedPlayer;
            }
        }
        // A released or failed player is replaced by a fresh one
        if (player.isReleased() || player.hasError()) {
            // This runs after the switch, so a prepared player that is already released or failed
            // is replaced too.
            AudioPlayer newPlayer = playerFactory.createPlayer(0);
            logger.log(4, "switchPlayer player os=%s success!", false);
            // Transfer happens before reassignment so that the old delegate is the source.
            player.transferTo(newPlayer);
            player = newPlayer;
        }
        player.play(info);
    }

    @Override
    public void transferTo(@NonNull TransferablePlayer TransferablePlayer) {
        // The player field is left unchanged, so later calls still go to the same delegate.
        player.transferTo(TransferablePlayer);
    }

    @Override
    public void setPlayWhenReady(boolean z) {
        player.setPlayWhenReady(z);
    }

    @Override
    public PlayEngineInfo getCurrentPlayInfo() {
        return player.getCurrentPlayInfo();
    }

    @Override
    public PlayAddress getPlayAddress() {
        return player.getPlayAddress();
    }

    @Override
    public boolean isReleased() {
        return player.isReleased();
    }

    @Override
    public void release() {
        // The released delegate is kept; the next play sees isReleased and swaps in a new player.
        player.release();
    }

    @Override
    public void seekTo(long j) {
        player.seekTo(j);
    }

    @Override
    public void setPlaySpeed(int i) {
        player.setPlaySpeed(i);
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        player.setPlayerListener(listener);
    }

    @Override
    public void stop() {
        player.stop();
    }
}
