package app.reader.callback;

/**
 * Callback carrying a timestamp that can be reset, tested against a reader type, and checked
 * against a timestamp window.
 */
public interface ReaderCallback {
    long getTimestamp();

    /** getTimestamp under the name the reader's logic controller reads it by. */
    default long getTimesTampLong() {
        return getTimestamp();
    }

    void reset();

    boolean isSupported(int readerType);

    boolean isInRange(long minTimestamp, long maxTimestamp);
}
