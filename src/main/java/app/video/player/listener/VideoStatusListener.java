/*
 * Per-video callbacks keyed by video id: status change, info ready, progress with duration, start,
 * error and finish. The default methods take the player's play, pause, stop, progress, error and
 * complete names and forward each to one abstract callback. Implementers therefore write only the
 * six abstract ones.
 */
package app.video.player.listener;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONException;

public interface VideoStatusListener {
     void onVideoStatusChanged(String vid,boolean checkedTheaterMode);

     /**
      * The only callback that may throw JSONException; onPlay's default passes it on to its
      * caller.
      */
     void onVideoInfoReady(String vid, boolean isLoadStart) throws JSONException ;

     void onVideoProgress(String vid, long playerTime, long duration);

     void onVideoStart(String vid);

     void onVideoError(String vid,  Error error);

     void onVideoFinish(String vid);

    // The player reports under these names; each reaches the callback above that handles it.

    default void onPlay(String vid, boolean isUserAction) throws JSONException {
        onVideoInfoReady(vid, isUserAction);
    }

    default void onPause(String vid, boolean isUserAction) {
        onVideoStatusChanged(vid, isUserAction);
    }

    default void onStop(String vid) {
        onVideoStart(vid);
    }

    default void onProgressUpdate(String vid, long position, long duration) {
        onVideoProgress(vid, position, duration);
    }

    default void onError(String vid, Error error) {
        onVideoError(vid, error);
    }

    default void onComplete(String vid) {
        onVideoFinish(vid);
    }
}
