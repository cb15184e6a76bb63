package app.reader.logging;

/** The reader's log sink (ReaderLog.logger) as the unit parser calls it: level threshold, error and info lines. */
public interface LogProxy {
    int getLevel();

    void e(String tag, String message);

    void i(String tag, String message);
}
