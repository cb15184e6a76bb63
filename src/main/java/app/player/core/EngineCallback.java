package app.player.core;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.utils.Error;

import app.play.manager.player.Player;
import player.param.PlayEngineInfo;

/**
 * Hands a video engine's events on to the listener of the player that drives it. Engine playback
 * states: 0 stopped, 1 playing, 2 paused, 3 error. startTime is when the last play request began.
 */
public class EngineCallback implements VideoEngineCallback {
    public static long startTime;

    public final TTVideoEngine engine;
    public PlayEngineInfo playInfo;
    private Player.PlayerListener listener;
    private Player player;

    public EngineCallback(TTVideoEngine engine) {
        this.engine = engine;
    }

    public void bind(Player.PlayerListener listener, Player player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void onPrepared(TTVideoEngine e) {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine e, int playbackState) {
        if (listener != null) {
            listener.onStatusChanged(player, playbackState == 1 ? 103 : 101);
        }
    }

    @Override
    public void onCompletion(TTVideoEngine e) {
        if (listener != null) {
            listener.onItemCompletion(player);
        }
    }

    @Override
    public void onError(Error error) {
        if (listener != null) {
            listener.onError(player, error != null ? error.code : -1, String.valueOf(error));
        }
    }
}
