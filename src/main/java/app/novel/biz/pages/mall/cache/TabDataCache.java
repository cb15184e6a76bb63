package app.novel.biz.pages.mall.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tab data kept between loads of the store tabs, the novel tab apart from the others; a fresh
 * first page empties the cache of its side.
 */
public final class TabDataCache {
    public static final TabDataCache INSTANCE = new TabDataCache();
    public static final Map<String, Object> novelCache = new LinkedHashMap<>();
    public static final Map<String, Object> otherCache = new LinkedHashMap<>();

    private TabDataCache() {
    }
}
