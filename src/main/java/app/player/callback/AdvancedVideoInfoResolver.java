/*
 * Extends VideoInfoResolver with two hooks that both take the player state, a VideoModel and
 * MediaData. One builds and returns a VideoInfo; the other receives an existing VideoInfo and
 * returns nothing.
 */
package app.player.callback;

import app.player.model.MediaData;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public interface AdvancedVideoInfoResolver extends VideoInfoResolver {

    VideoInfo createVideoInfo(PlayerState playerState, VideoModel videoModel, MediaData mediaData);

    void applyVideoModel(VideoInfo videoInfo, PlayerState playerState, VideoModel videoModel, MediaData mediaData);

}
