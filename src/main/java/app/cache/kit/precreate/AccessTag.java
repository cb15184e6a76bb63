package app.cache.kit.precreate;

/**
 * Tag that only the pool classes hand to the PoolEntry constructor.
 */
public final class AccessTag {
}
