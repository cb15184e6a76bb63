package app.core.cache.key;

/**
 * A text a cache key is made from.
 */
public interface TextSource {
    String getText();
}
