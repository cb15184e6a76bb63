/*
 * A read-only view of a player, passed first to most listener callbacks. It exposes whether the
 * player is playing, the int position and duration, and the current VideoInfo, Resolution and
 * PlaybackParams.
 */
package app.player.callback;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;

public interface PlayerState {
    boolean isPlaying();
    int getCurrentPosition();
    int getDuration();
    VideoInfo getVideoInfo();
    Resolution getResolution();
    PlaybackParams getPlaybackParams();
}
