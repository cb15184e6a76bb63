/*
 * Declares five levels in order, from LevelDebug at ordinal 0 to LevelNone at ordinal 4.
 */
package app.log.config;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
