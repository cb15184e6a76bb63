/*
 * Provides two logger hooks: setLoggerTag does nothing, and getLoggerState returns -1 for any
 * logger and type without reading them.
 */
package app.headset.events;

import com.ss.ttvideoengine.log.IVideoEventLogger;

public final class VideoEventLoggerHelper {
    public static void setLoggerTag(IVideoEventLogger logger, String value) {
    }

    public static int getLoggerState(IVideoEventLogger logger, int type) {
        return -1;
    }
}
