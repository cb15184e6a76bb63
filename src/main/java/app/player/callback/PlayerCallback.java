/*
 * Declares the playback event callbacks a player reports to: source setup, start, pause, resume,
 * seek, buffering, rendering, quality, speed, resolution, looping, volume, engine lifecycle and
 * completion. Every method except onVideoInfoSelected takes the same PlayerState and MediaData
 * pair first. That lets a receiver query position, duration and video info at the moment of the
 * event, alongside the item being played. No method has a default body, so every implementer must
 * supply all of them; PlayerListener.PlayerListenerAdapter fills them with empty bodies.
 */
package app.player.callback;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;

import app.player.model.MediaData;

import java.util.Map;

public interface PlayerCallback {

    void onVideoSourceSet(
            PlayerState playerState,
            MediaData mediaData,
            String definition,
            boolean wasAutoPlay,
            boolean hasVideoData
    );

    void onPlayStarted(
            PlayerState playerState,
            MediaData mediaData
    );

    /**
     * The error type is written fully qualified because an unqualified Error would resolve to
     * java.lang.Error.
     */
    void onPlayError(
            PlayerState playerState,
            MediaData mediaData,
            com.ss.ttvideoengine.utils.Error error
    );

    /**
     * bufferDuration is a long, while positions elsewhere are ints; keep long arithmetic when
     * comparing them so large values are not truncated.
     */
    void onBufferDurationUpdate(
            PlayerState playerState,
            MediaData mediaData,
            long bufferDuration
    );

    void onPlayPaused(
            PlayerState playerState,
            MediaData mediaData
    );

    void onSeekStart(
            PlayerState playerState,
            MediaData mediaData,
            int seekPosition
    );

    void onPlayResumed(
            PlayerState playerState,
            MediaData mediaData
    );

    void onRenderStarted(
            PlayerState playerState,
            MediaData mediaData
    );

    void onBufferingUpdate(
            PlayerState playerState,
            MediaData mediaData,
            int bufferProgress
    );

    void onMuteChanged(
            PlayerState playerState,
            MediaData mediaData,
            boolean isMuted
    );

    void onPlayCompleted(
            PlayerState playerState,
            MediaData mediaData
    );

    void onLoopStart(
            PlayerState playerState,
            MediaData mediaData
    );

    void onQualityChanged(
            PlayerState playerState,
            MediaData mediaData,
            int quality
    );

    void onSpeedChanged(
            PlayerState playerState,
            MediaData mediaData,
            int speed
    );

    void onDimensionChanged(
            PlayerState playerState,
            MediaData mediaData,
            int width,
            int height
    );

    void onVolumeChanged(
            PlayerState playerState,
            MediaData mediaData,
            int volume
    );

    void onPrepared(
            PlayerState playerState,
            MediaData mediaData
    );

    void onRetry(
            PlayerState playerState,
            MediaData mediaData
    );

    void onStop(
            PlayerState playerState,
            MediaData mediaData
    );

    void onSurfaceReady(
            PlayerState playerState,
            MediaData mediaData
    );

    /**
     * Carries the selection source as an int, whereas the deprecated onResolutionChangedLegacy
     * carries only a boolean.
     */
    void onResolutionSelected(
            PlayerState playerState,
            MediaData mediaData,
            Resolution resolution,
            int selectionSource
    );

    /**
     * Passes position and duration as ints, matching the int getters on PlayerState, so either
     * source can be read.
     */
    void onProgressUpdate(
            PlayerState playerState,
            MediaData mediaData,
            int currentPosition,
            int duration
    );

    /**
     * Although deprecated, it is still abstract, so every implementer must still provide a body
     * for it.
     */
    @Deprecated
    void onResolutionChangedLegacy(
            PlayerState playerState,
            MediaData mediaData,
            Resolution resolution,
            boolean isUserInitiated
    );

    void onLoadingChanged(
            PlayerState playerState,
            MediaData mediaData,
            boolean isLoading
    );

    void onFirstFrame(
            PlayerState playerState,
            MediaData mediaData
    );

    void onEngineReleased(
            PlayerState playerState,
            MediaData mediaData
    );

    void onBitrateChanged(
            PlayerState playerState,
            MediaData mediaData,
            int bitrate
    );

    void onBufferingEnd(
            PlayerState playerState,
            MediaData mediaData
    );

    void onLoopChanged(
            PlayerState playerState,
            MediaData mediaData,
            boolean isLooping
    );

    /**
     * duration arrives as a long, but PlayerState.getDuration returns an int; casting a value
     * above Integer.MAX_VALUE, such as 3000000000L, to int wraps it to a negative number.
     */
    void onTimeUpdate(
            PlayerState playerState,
            MediaData mediaData,
            long duration
    );

    void onEngineCreated(
            PlayerState playerState,
            MediaData mediaData
    );

    /**
     * extraInfo is a raw Map, so receivers must cast its keys and values, and a wrong cast fails
     * with ClassCastException only when the value is used.
     */
    void onExtraInfo(
            PlayerState playerState,
            MediaData mediaData,
            int eventCode,
            Map extraInfo
    );

    void onSubtitleChanged(
            PlayerState playerState,
            MediaData mediaData
    );

    void onStreamSwitch(
            PlayerState playerState,
            MediaData mediaData
    );

    void onEngineInfo(
            PlayerState playerState,
            MediaData mediaData,
            VideoEngineInfos engineInfos
    );

    void onSeekComplete(
            PlayerState playerState,
            MediaData mediaData,
            int position
    );

    /**
     * The only callback without PlayerState or MediaData, so the receiver cannot tie the VideoInfo
     * to a media item from its arguments alone.
     */
    void onVideoInfoSelected(VideoInfo videoInfo);

}
