/*
 * Keeps a map from the MD5 of a url to the source recorded for it. consumePreloadSource removes
 * the url's entry and, on a hit, reports a service_comic_preload_monitor event with that source
 * and bingo true. A miss returns null and reports nothing.
 */
package app.comic.page.loader;

import app.comic.model.ComicUtilsKt;
import app.share.util.ShareUtils;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreloadSourceTracker {
    public static final PreloadSourceTracker instance = null;
    public static final Map<String, String> preloadSourceMap = new LinkedHashMap<>();

    public static final String consumePreloadSource(String url) {
        Map<String, String> map = preloadSourceMap;
        String md5 = ShareUtils.md5(url);
        // Removing the entry means each recorded url is reported at most once.
        String remove = map.remove(md5);
        if (remove != null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("fromType", remove);
            Boolean bingo = Boolean.TRUE;
            pairs[1] = new Pair<>("bingo", bingo);
            ComicUtilsKt.reportMonitor$default("service_comic_preload_monitor", 0, null, kotlin.collections.MapsKt.mutableMapOf(pairs), null, 20);
        }
        return remove;
    }
}
