package dorveza.log;

/**
 * 日志外接口：仅 log + logError。
 */
public interface LogSink {
    /**
     * Used instead of console output whenever HybridLogger.sink is set. The tag arrives already
     * built from "DorveZa", '_' and the caller tag.
     */
    void log(String msg, LogLevel level, String tag);
    void logError(Throwable throwable, String message, String tag);
}
