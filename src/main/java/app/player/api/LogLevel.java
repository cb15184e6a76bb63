/*
 * Severity levels passed with each message to TagLogger.log.
 */
package app.player.api;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    VERB,
    WARN;
}
