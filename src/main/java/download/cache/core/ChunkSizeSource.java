package download.cache.core;

/**
 * Gives the size of the chunk at index i of a download of the given length.
 */
public interface ChunkSizeSource {
    long valueAt(int i, int length);
}
