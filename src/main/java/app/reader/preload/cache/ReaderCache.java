package app.reader.preload.cache;

/**
 * The entry type of PreloadHelper's reader cache; the views it holds are those of ReaderViewCache.
 */
public class ReaderCache extends ReaderViewCache {
}
