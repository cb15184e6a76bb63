/*
 * Writes a message to the Android log when its level is at or above the shared static minLevel,
 * turning each level into a Log priority.
 */
package app.crash;

import android.util.Log;

import java.util.Objects;

public final class AppLog2 {
    public static LogLevel minLevel = LogLevel.INFO;

    public static void log(String str, String msg, LogLevel logLevel) {
        if (logLevel.ordinal() >= minLevel.ordinal()) {
            LogSink logSink = sink;
            Objects.requireNonNull(logSink);

            int i;
            // DEBUG, INFO, WARNING and ERROR map to Log.DEBUG, Log.INFO, Log.WARN and Log.ERROR;
            // NONE falls through to 2, Log.VERBOSE.
            switch (logLevel) {
                case DEBUG:
                    i = 3;
                    break;
                case INFO:
                    i = 4;
                    break;
                case WARNING:
                    i = 5;
                    break;
                case ERROR:
                    i = 6;
                    break;
                default:
                    i = 2;
                    break;
            }
            Log.println(i, str, msg);
        }
    }

    public static LogSink sink = new LogSink() {
    };

    
    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        NONE
    }
}
