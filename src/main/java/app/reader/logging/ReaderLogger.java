package app.reader.logging;

/** The reader's log sink (ReaderLog.logger) as the epub parser calls it: level threshold and info lines. */
public interface ReaderLogger {
    int getLevel();

    void info(String tag, String message);
}
