/*
 * Provides no-op hooks for a source setter: a default priority of -1 and two empty callbacks, one
 * for video-ID sources and one for direct-URL sources.
 */
package app.codec.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.source.strategy.CodecStrategyAdapter;

public final class SourceSetterStub {
    /**
     * Returns -1 for any setter, null included, because the argument is not read.
     */
    public static int getDefaultPriority(CodecStrategyAdapter.SourceSetter setter) {
        return -1;
    }

    /**
     * The body is empty, so the video ID, token, resolution, encode type and dimension are
     * accepted and dropped.
     */
    public static void onVideoIdSet(
            CodecStrategyAdapter.SourceSetter setter,
            String videoId,
            String playAuthToken,
            Resolution resolution,
            String encodeType,
            CodecStrategy.Dimension dimension) {
    }

    public static void onDirectUrlSet(
            CodecStrategyAdapter.SourceSetter setter,
            String videoId,
            DirectUrlSource.UrlItem urlItem,
            CodecStrategy.Dimension dimension,
            boolean enabled) {
    }
}
