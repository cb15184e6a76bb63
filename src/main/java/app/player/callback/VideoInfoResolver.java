/*
 * Turns a VideoRef or a VideoModel into a VideoInfo and answers two validity checks, one on a
 * VideoRef and one on a PlaybackSession. AdvancedVideoInfoResolver extends it.
 */
package app.player.callback;

import app.network.NetworkUtils.PlaybackSession;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

public interface VideoInfoResolver {
    VideoInfo resolveRefInfo(VideoRef videoRef);

    VideoInfo resolveModelInfo(VideoModel videoDetailInfo);

    boolean isRefValid(VideoRef videoRef);

    boolean isSessionValid(
            PlaybackSession playbackSession
    );
}
