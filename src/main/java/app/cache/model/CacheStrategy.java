package app.cache.model;

/** How the resources a loader reads are cached. */
public enum CacheStrategy {
    /** The loader's usual caching. */
    DEFAULT
}
