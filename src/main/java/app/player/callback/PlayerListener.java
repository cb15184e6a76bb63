/*
 * Merges PlayerCallback, PlayerErrorListener and PlayerInitListener into one listener type and
 * adds onCustomEvent. The nested adapter implements every inherited method with an empty body or a
 * false return. Subclasses can therefore override only the events they need. When any of the
 * merged interfaces gains an abstract method, the adapter must gain a body for it too, or it stops
 * compiling.
 */
package app.player.callback;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;

import app.player.config.PlaybackSettings;
import app.player.model.MediaData;

import java.util.Map;

public interface PlayerListener extends
        PlayerCallback,
        PlayerErrorListener,
        PlayerInitListener {

    /**
     * Takes the PlaybackSettings type, which appears nowhere else in these callbacks, and returns
     * a boolean to its caller.
     */
    boolean onCustomEvent(
            PlayerState playerState,
            MediaData mediaData,
            PlaybackSettings playbackSettings
    );

    /**
     * A static nested class, since classes declared inside an interface are implicitly public and
     * static. It can be instantiated directly as a listener that ignores every event.
     */
    class PlayerListenerAdapter implements PlayerListener {
        @Override
        public void onVideoSourceSet(PlayerState playerState, MediaData mediaData, String definition, boolean wasAutoPlay, boolean hasVideoData) {

        }

        @Override
        public void onPlayStarted(PlayerState playerState, MediaData mediaData) {

        }

        /**
         * Comes from PlayerErrorListener and is separate from onPlayError in PlayerCallback;
         * overriding one does not route events through the other.
         */
        @Override
        public void onError(PlayerState playerState, MediaData mediaData, String currentTime, com.ss.ttvideoengine.utils.Error response) {

        }

        @Override
        public void onBufferDurationUpdate(PlayerState playerState, MediaData mediaData, long bufferDuration) {

        }

        @Override
        public void onStatusMessage(PlayerState playerState, MediaData mediaData, int progress, String statusCode) {

        }

        @Override
        public void onSeekStart(PlayerState playerState, MediaData mediaData, int seekPosition) {

        }

        @Override
        public void onPlayResumed(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onRenderStarted(PlayerState playerState, MediaData mediaData) {

        }

        /**
         * The false return is the adapter's default answer for custom events unless a subclass
         * overrides it.
         */
        @Override
        public boolean onCustomEvent(PlayerState playerState, MediaData mediaData, PlaybackSettings playbackSettings) {
            return false;
        }

        @Override
        public void onMuteChanged(PlayerState playerState, MediaData mediaData, boolean isMuted) {

        }

        @Override
        public void onLoopStart(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onQualityChanged(PlayerState playerState, MediaData mediaData, int quality) {

        }

        @Override
        public void onSpeedChanged(PlayerState playerState, MediaData mediaData, int speed) {

        }

        @Override
        public void onDimensionChanged(PlayerState playerState, MediaData mediaData, int width, int height) {

        }

        @Override
        public void onPrepared(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onRetry(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onStop(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onInfo(PlayerState playerState, MediaData mediaData, int progress, String errorMessage) {

        }

        @Override
        public void onSurfaceReady(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onResolutionSelected(PlayerState playerState, MediaData mediaData, Resolution resolution, int selectionSource) {

        }

        /**
         * Still implemented because the deprecated interface method remains abstract.
         */
        @Override
        public void onResolutionChangedLegacy(PlayerState playerState, MediaData mediaData, Resolution resolution, boolean isUserInitiated) {

        }

        @Override
        public void onLoadingChanged(PlayerState playerState, MediaData mediaData, boolean isLoading) {

        }

        @Override
        public void onFirstFrame(PlayerState playerState, MediaData mediaData) {

        }

        /**
         * Comes from PlayerInitListener and is distinct from onBufferingUpdate and onBufferingEnd,
         * which come from PlayerCallback.
         */
        @Override
        public void onBufferingChanged(boolean isBuffering, int latency) {

        }

        @Override
        public void onEngineReleased(PlayerState playerState, MediaData mediaData) {

        }

        /**
         * onProgressChanged here and onProgressUpdate below are different methods from different
         * interfaces, with different int parameters.
         */
        @Override
        public void onProgressChanged(PlayerState playerState, MediaData mediaData, int bufferPercent, int currentTime) {

        }

        /**
         * Distinct from onLoopStart; one reports a looping flag, the other a loop start with no
         * extra value.
         */
        @Override
        public void onLoopChanged(PlayerState playerState, MediaData mediaData, boolean isLooping) {

        }

        @Override
        public void onTimeUpdate(PlayerState playerState, MediaData mediaData, long duration) {

        }

        @Override
        public void onEngineCreated(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onExtraInfo(PlayerState playerState, MediaData mediaData, int eventCode, Map extraInfo) {

        }

        @Override
        public void onSubtitleChanged(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onRenderStart(PlayerState playerState, MediaData mediaData, boolean renderStarted, int currentPosition, boolean hasVolume, boolean playReady) {

        }

        /**
         * The default false is the value a caller receives from the start hook unless a subclass
         * overrides it.
         */
        @Override
        public boolean onInterceptStart(PlayerState playerState, MediaData mediaData, boolean autoPlay, int currentPosition, boolean isFreq) {
            return false;
        }

        @Override
        public void onEngineInfo(PlayerState playerState, MediaData mediaData, VideoEngineInfos engineInfos) {

        }

        @Override
        public void onSeekComplete(PlayerState playerState, MediaData mediaData, int position) {

        }

        @Override
        public void onVideoInfoSelected(VideoInfo videoInfo) {

        }

        /**
         * Comes from PlayerInitListener and, like the other empty bodies, discards all seven
         * arguments.
         */
        @Override
        public void onPlayerInit(PlayerState playerState, MediaData mediaData, PlaybackOptions playbackOptions, boolean isPrepared, int status, boolean isSeeking, boolean isCompleted) {

        }

        /**
         * Comes from PlayerCallback, so an adapter subclass that handles errors may need to
         * override both this and onError.
         */
        @Override
        public void onPlayError(PlayerState playerState, MediaData mediaData, com.ss.ttvideoengine.utils.Error error) {

        }

        @Override
        public void onPlayPaused(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onBufferingUpdate(PlayerState playerState, MediaData mediaData, int bufferProgress) {

        }

        @Override
        public void onPlayCompleted(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onVolumeChanged(PlayerState playerState, MediaData mediaData, int volume) {

        }

        @Override
        public void onProgressUpdate(PlayerState playerState, MediaData mediaData, int currentPosition, int duration) {

        }

        @Override
        public void onBitrateChanged(PlayerState playerState, MediaData mediaData, int bitrate) {

        }

        @Override
        public void onBufferingEnd(PlayerState playerState, MediaData mediaData) {

        }

        @Override
        public void onStreamSwitch(PlayerState playerState, MediaData mediaData) {

        }
    }
}
