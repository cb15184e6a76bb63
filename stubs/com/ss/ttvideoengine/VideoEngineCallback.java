// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: the player's callbacks; each defaults to
// doing nothing.
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public interface VideoEngineCallback {
    default void onPrepare(TTVideoEngine engine) {
    }

    default void onPrepared(TTVideoEngine engine) {
    }

    default void onRenderStart(TTVideoEngine engine) {
    }

    default void onReadyForDisplay(TTVideoEngine engine) {
    }

    default void onFirstAVSyncFrame(TTVideoEngine engine) {
    }

    default void onVideoSecondFrame(TTVideoEngine engine) {
    }

    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    default void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    default void onBufferStart(int reason, int afterFirstFrame, int bufferAction) {
    }

    default void onBufferEnd(int reason) {
    }

    default void onStreamChanged(TTVideoEngine engine, int type) {
    }

    default void onCompletion(TTVideoEngine engine) {
    }

    default void onError(Error error) {
    }

    default void onVideoStatusException(int status) {
    }

    default void onVideoURLRouteFailed(Error error, String url) {
    }

    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
    }

    default void onABRPredictBitrate(int mediaType, int bitrate) {
    }

    default void onSARChanged(int num, int den) {
    }

    default void onInfoIdChanged(int infoId) {
    }

    default void onRefreshSurface(TTVideoEngine engine) {
    }

    default int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
        return 0;
    }

    default void onFrameDraw(int frameCount, Map<?, ?> map) {
    }

    default void onAVBadInterlaced(Map<?, ?> map) {
    }

    default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map<Integer, String> frameData) {
    }
}
