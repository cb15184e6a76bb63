/*
 * Treats null and an empty collection alike, so callers need no separate null check.
 */
package base.core.bridge.util.list;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
