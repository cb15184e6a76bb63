/*
 * Picks one VideoInfo from a VideoRef for playback; the other resolver methods return fixed false
 * or null values. resolveRefInfo first files each info under the Resolution whose video-type
 * string matches the info's stored value. It then checks the preferred keys in a fixed order and
 * otherwise falls back to an empty VideoInfo. As a result it never returns null, even for a null
 * ref or an empty info list.
 */
package app.video.hint;

import android.util.SparseArray;

import app.network.NetworkUtils;
import app.player.callback.VideoInfoResolver;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import kotlin.jvm.internal.Intrinsics;

public final class VideoResolutionSelector implements VideoInfoResolver {
    @Override
    public boolean isRefValid(VideoRef videoRef) {
        return false;
    }

    @Override
    public VideoInfo resolveModelInfo(VideoModel videoModel) {
        return null;
    }

    @Override
    public boolean isSessionValid(NetworkUtils.PlaybackSession playbackSession) {
        return false;
    }

    // Picks the best available resolution: SuperHigh, then High, then Standard
    @Override
    public VideoInfo resolveRefInfo(VideoRef videoRef) {
        int groupResolution;
        // Keyed by Resolution ordinal; a later info with the same ordinal replaces an earlier one.
        SparseArray<VideoInfo> list = new SparseArray<>();
        if (videoRef != null) {
            if (videoRef.getVideoInfoList() != null) {
                for (VideoInfo videoInfo : videoRef.getVideoInfoList()) {
                    if (videoInfo != null) {
                        String valueStr = videoInfo.getValueStr(7);
                        Resolution[] resolutions = Resolution.getAllResolutions();
                        Intrinsics.checkNotNullExpressionValue(resolutions, "resolutions");
                        int length = resolutions.length;
                        int i = 0;
                        // Searches every Resolution in turn. The first whose video-type string
                        // equals valueStr wins, and no match yields Undefine.
                        while (true) {
                            if (i >= length) {
                                groupResolution = Resolution.Undefine.ordinal();
                                break;
                            }
                            Resolution resolution = resolutions[i];
                            if (Intrinsics.areEqual(resolution.toString(VideoRef.TYPE_VIDEO), valueStr)) {
                                groupResolution = resolution.ordinal();
                                break;
                            }
                            i++;
                        }
                    } else {
                        groupResolution = Resolution.Undefine.ordinal();
                    }
                    // Entries keyed 0 or below are not stored.
                    if (groupResolution > 0) {
                        list.put(groupResolution, videoInfo);
                    }
                }
            }
        }
        // Lookups use each Resolution's index and are checked from highest to lowest quality.
        if (list.get(Resolution.SuperHigh.getIndex()) != null) {
            VideoInfo videoInfo2 = list.get(Resolution.SuperHigh.getIndex());
            Intrinsics.checkNotNullExpressionValue(videoInfo2, "list[Resolution.SuperHigh.index]");
            return videoInfo2;
        }
        Resolution resolution = Resolution.High;
        if (list.get(resolution.getIndex()) != null) {
            VideoInfo videoInfo3 = list.get(resolution.getIndex());
            Intrinsics.checkNotNullExpressionValue(videoInfo3, "list[Resolution.High.index]");
            return videoInfo3;
        }
        Resolution resolution2 = Resolution.Standard;
        if (list.get(resolution2.getIndex()) != null) {
            VideoInfo videoInfo4 = list.get(resolution2.getIndex());
            Intrinsics.checkNotNullExpressionValue(videoInfo4, "list[Resolution.Standard.index]");
            return videoInfo4;
        }
        // Reached when none of the three preferred entries exists. If nothing is stored at key 0
        // either, a VideoInfo built from null is returned instead of null.
        VideoInfo videoInfo5 = list.get(0);
        if (videoInfo5 == null) {
            return new VideoInfo(null);
        }
        return videoInfo5;
    }
}
