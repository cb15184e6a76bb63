package app.video.player.listener;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONException;

/**
 * Every callback carries the video id, so one listener can follow several videos.
 */
public interface VideoStatusListener {
     void onVideoStatusChanged(String vid,boolean checkedTheaterMode);

     /**
      * Implementations may throw JSONException, and callers must handle it.
      */
     void onVideoInfoReady(String vid, boolean isLoadStart) throws JSONException ;

     void onVideoProgress(String vid, long playerTime, long duration);

     void onVideoStart(String vid);

     void onVideoError(String vid,  Error error);

     void onVideoFinish(String vid);
}
