package app.lib.media.api;

/**
 * Where the media module's log lines go; lines below getLevel() (android.util.Log levels) are
 * dropped.
 */
public interface MediaLogger {
    int getLevel();

    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logWarn(String tag, String message);

    void logError(String tag, String message);
}
