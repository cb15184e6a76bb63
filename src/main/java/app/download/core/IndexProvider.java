package app.download.core;

/**
 * Maps a value (a time, a position) to an index.
 */
public interface IndexProvider {
    int getIndex(long value);
}
