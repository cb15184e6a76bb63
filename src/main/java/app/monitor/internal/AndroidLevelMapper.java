/*
 * Translates a Logger2 level into the matching android.util.Log priority; NONE has no case of its
 * own and falls to VERBOSE.
 */
package app.monitor.internal;

import android.util.Log;

/**
 * 映射到Android 的日志级别
 */
public final class AndroidLevelMapper implements LevelMapper {
    public int toAndroidPriority(Logger2.LogLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                return Log.VERBOSE;
        }
    }
}
