/*
 * Tagged logging sink at debug, info, warn and error levels, plus a warn variant that carries an
 * int code.
 */
package comic.download.model2;

public interface ComicDownloadLogger {
    void debug(String tag, String message);

    void error(String tag, String message, Throwable error);

    void info(String tag, String message);

    void warn(String tag, String message);

    void warnWithCode(String tag, String message, int code);
}
