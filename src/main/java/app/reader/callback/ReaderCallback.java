package app.reader.callback;

/**
 * Callback carrying a timestamp that can be reset, tested against a reader type, and checked
 * against a timestamp window.
 */
public interface ReaderCallback {
    long getTimestamp();

    void reset();

    boolean isSupported(int readerType);

    boolean isInRange(long minTimestamp, long maxTimestamp);
}
