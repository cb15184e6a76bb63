package app.logging;

/**
 * How much the rpc logger writes: a level logs its own messages and those of the levels after it;
 * NONE logs nothing.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    public boolean log() {
        return this != NONE;
    }
}
