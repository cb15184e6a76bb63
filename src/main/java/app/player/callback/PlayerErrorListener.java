/*
 * Declares four reporting callbacks for errors, status codes, info messages and buffer progress.
 * Each takes the player state and media data first.
 */
package app.player.callback;

import app.player.model.MediaData;

public interface PlayerErrorListener {
    /**
     * currentTime is passed as a String here, while onProgressChanged passes currentTime as an
     * int.
     */
    void onError(
            PlayerState playerState,
            MediaData mediaData,
            String currentTime,
            com.ss.ttvideoengine.utils.Error response
    );

    void onStatusMessage(
            PlayerState playerState,
            MediaData mediaData,
            int progress,
            String statusCode
    );

    void onInfo(
            PlayerState playerState,
            MediaData mediaData,
            int progress,
            String errorMessage
    );

    void onProgressChanged(
            PlayerState playerState,
            MediaData mediaData,
            int bufferPercent,
            int currentTime
    );
}
