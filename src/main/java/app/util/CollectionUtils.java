/*
 * Null-tolerant collection checks: a null collection counts as empty and takes the given default
 * size.
 */
package app.util;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The collection's size, or defaultSize for null.
     */
    public static int sizeOrDefault(Collection<?> collection, int defaultSize) {
        return collection == null ? defaultSize : collection.size();
    }

    /**
     * Null counts as empty, so callers need no null check first.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
