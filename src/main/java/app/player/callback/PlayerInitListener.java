/*
 * Declares callbacks for player setup and start: a buffering flag with latency, render start
 * details, a start hook that returns a boolean, and an init report carrying prepared, status,
 * seeking and completion values.
 */
package app.player.callback;

import app.player.model.MediaData;

public interface PlayerInitListener {

    /**
     * Unlike the other methods here, it receives neither PlayerState nor MediaData.
     */
    void onBufferingChanged(boolean isBuffering, int latency);

    void onRenderStart(
            PlayerState playerState,
            MediaData mediaData,
            boolean renderStarted,
            int currentPosition,
            boolean hasVolume,
            boolean playReady
    );

    /**
     * Returns a boolean to the caller, unlike the other void callbacks; PlayerListenerAdapter
     * returns false.
     */
    boolean onInterceptStart(
            PlayerState playerState,
            MediaData mediaData,
            boolean autoPlay,
            int currentPosition,
            boolean isFreq
    );

    void onPlayerInit(
            PlayerState playerState,
            MediaData mediaData,
            PlaybackOptions playbackOptions,
            boolean isPrepared,
            int status,
            boolean isSeeking,
            boolean isCompleted
    );
}
