/*
 * Formats printf-style messages and sends them, with a level and tag, to the shared
 * TagLoggerDelegate logger. The public entry points run the text through format2 and then
 * logWithLevel; the variants without a tag use the level's name, such as "ERROR", as the tag.
 */
package app.util;

import android.util.Log;

import app.player.api.LogLevel;
import lorderex.delegate.service.TagLoggerDelegate;

import java.util.Arrays;

public final class LogUtils2 {

    public static final LogUtils2 INSTANCE = new LogUtils2();

    public static final app.player.api.TagLogger logger = TagLoggerDelegate.INSTANCE;

    public static final void debug(String tag, String message, Object... args) {
        String formatted = format2(message, Arrays.copyOf(args, args.length));
        logWithLevel(LogLevel.DEBUG, tag, formatted);
    }

    public static final void errorDefault(String message, Object... args) {
        errorWithTag(LogLevel.ERROR.name(), message, Arrays.copyOf(args, args.length));
    }

    public static final void errorWithTag(String tag, String message, Object... args) {
        String formatted = format2(message, Arrays.copyOf(args, args.length));
        logWithLevel(LogLevel.ERROR, tag, formatted);
    }

    public static final String format(String format, Object... args) {
        return format2(format, args);
    }

    public static final String format2(String format, Object... args) {
        // A null or empty format prints the arguments instead: format2(null, 1, 2) gives "[1, 2]",
        // and with no arguments "[]".
        if (format == null || format.length() == 0) {
            return Arrays.toString(args);
        }
        // Without arguments the text is returned unformatted, so a literal % in it is harmless.
        if (args.length == 0) {
            return format;
        } else {
            try {
                Object[] copied = Arrays.copyOf(args, args.length);
                String formatted = String.format(format, Arrays.copyOf(copied, copied.length));
                return formatted;
            } catch (Exception e) {
                // A bad pattern, such as "%d" given a String, is reported straight to logger under
                // tag "LogWrapper", and the raw format is returned in place of the message.
                logger.log("LogWrapper",
                        LogLevel.ERROR,
                        "log format = " + format + " 格式化失败 -> error = " + Log.getStackTraceString(e));
                return format;
            }
        }
    }

    public static final void info(String message, Object... args) {
        infoWithTag(LogLevel.INFO.name(), message, Arrays.copyOf(args, args.length));
    }

    public static final void infoWithTag(String tag, String message, Object... args) {
        String formatted = format2(message, Arrays.copyOf(args, args.length));
        logWithLevel(LogLevel.INFO, tag, formatted);
    }

    public static final void log(LogLevel level, String tag, String message) {
        logWithLevel(level, tag, message);
    }

    public static final void logWithLevel(LogLevel level, String tag, String message) {
        // A null tag or message becomes an empty string before reaching the logger.
        logger.log(tag != null ? tag : "", level, message != null ? message : "");
    }
}
