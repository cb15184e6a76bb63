/*
 * Process-wide maps from a series id to a set of vids. Each map can be reached through several
 * alias fields that point to the same object, so a write through one alias shows through all of
 * them. countSelected rejects a null id and returns the size of the series' set, or 0 when there
 * is none.
 */
package app.shortvideo.ui.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesSelectionCache {
    public static final SeriesSelectionCache INSTANCE = null;
    public static final Map<String, Set<String>> seriesSelections = new LinkedHashMap<>();
    public static final Map<String, Set<String>> seriesCache = new LinkedHashMap<>();
    // The same two maps under the names their callers use: the watched vids of each series, and
    // the vids of this session.
    public static final Map<String, Set<String>> finishedVids = seriesSelections;
    public static final Map<String, Set<String>> selectedVidsMap = seriesSelections;
    public static final Map<String, Set<String>> pendingVids = seriesCache;
    public static final Map<String, Set<String>> sessionCache = seriesCache;

    public static final int countSelected(String seriesId) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Set<String> idSet = seriesSelections.get(seriesId);
        // Example: a series mapped to {"a", "b"} gives 2, and an id with no entry gives 0.
        return idSet != null ? idSet.size() : 0;
    }

    public static int getSelectedCount(String seriesId) {
        return countSelected(seriesId);
    }
}
