/*
 * Prints through android.util.Log when a level's ordinal is at least minLevel's, with levelMapper
 * choosing the priority; both are public statics shared by all callers.
 */
package app.monitor.internal;

import android.util.Log;

/**
 * 按级别输出到 Android 日志，低于 minLevel 的日志不输出.
 */
public final class Logger2 {

    /**
     * 输出级别，默认输出信息
     */
    public static LogLevel minLevel = LogLevel.INFO;

    /**
     * 级别映射
     */
    public static LevelMapper levelMapper = new AndroidLevelMapper();

    /**
     * 日志级别
     */
    public enum LogLevel {
        /**
         * Declaration order sets severity for the ordinal checks; with minLevel at NONE, DEBUG
         * through ERROR are all dropped.
         */
        DEBUG, INFO, WARNING, ERROR, NONE
    }

    public static void logConditional(boolean condition, String tag, String msg) {
        if (condition) {
            log(tag, msg, LogLevel.ERROR);
        } else if (LogLevel.DEBUG.ordinal() >= minLevel.ordinal()) {
            // levelMapper must hold an AndroidLevelMapper, because it is cast before use.
            Log.println(((AndroidLevelMapper) levelMapper).toAndroidPriority(LogLevel.DEBUG), tag, msg);
        }
    }

    /**
     * 日志输出接口
     *
     * @param tag     tag
     * @param msg     message
     * @param level   级别
     */
    public static void log(String tag, String msg, LogLevel level) {
        if (level.ordinal() >= minLevel.ordinal()) {
            Log.println(((AndroidLevelMapper) levelMapper).toAndroidPriority(level), tag, msg);
        }
    }

}
