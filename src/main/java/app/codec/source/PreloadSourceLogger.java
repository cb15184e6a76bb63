/*
 * Provides a fixed preload priority and writes debug lines that describe a video-ID or direct-URL
 * source given to a preload source setter. Both log methods tag their output with the setter
 * class's TAG. They only read their arguments and change no state.
 */
package app.codec.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.source.strategy.CodecStrategyAdapter;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public final class PreloadSourceLogger {
    /**
     * Returns 1 for every setter. The argument is never read, so null is accepted.
     */
    public static int getPreloadPriority(CodecStrategyAdapter.PreloadSourceSetter setter) {
        return 1;
    }

    /**
     * The message labels follow the format string, not the parameter names: type prints as
     * playAuthToken and value1 prints as encodeType. The resolution and the setter are left out of
     * the line, and null strings print as null.
     */
    public static void logVideoId(
            CodecStrategyAdapter.PreloadSourceSetter setter,
            String value,
            String type,
            Resolution resolution,
            String value1,
            CodecStrategy.Dimension dimension) {
        TTVideoEngineLog.d(
                CodecStrategyAdapter.PreloadSourceSetter.TAG,
                "setVideoID vid = " + value +
                        ", playAuthToken = " + type +
                        ", encodeType = " + value1 +
                        ", dimension = " + dimension
        );
    }

    /**
     * targetUri prints under the isFetchSmartUrl label, and urlItem and dimension appear through
     * their toString.
     */
    public static void logDirectUrl(
            CodecStrategyAdapter.PreloadSourceSetter setter,
            String value,
            DirectUrlSource.UrlItem value1,
            CodecStrategy.Dimension dimension,
            boolean targetUri) {
        TTVideoEngineLog.d(
                CodecStrategyAdapter.PreloadSourceSetter.TAG,
                "setDirectUrl vid = " + value +
                        ", urlItem = " + value1 +
                        ", dimension = " + dimension +
                        ", isFetchSmartUrl = " + targetUri
        );
    }
}
