package app.novel.main.util;

import java.util.Map;

import kotlin.Pair;

/**
 * Map helpers of app.settings.ssconfig.AppUtilsKt under the name the store's preload consumers
 * import.
 */
public final class MapUtils {

    /** A map holding the one pair. */
    public static <K, V> Map<K, V> mapOfPair(Pair<K, V> pair) {
        return app.settings.ssconfig.AppUtilsKt.mapOfPair(pair);
    }

    private MapUtils() {
    }
}
