package hybrid.kit.core.base.cache.preload;

import app.cache.kit.CacheConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preload pools of the process, by biz tag ("default_biz" for pages that name none).
 */
public final class PreloadRegistry {
    public static final PreloadRegistry instance = new PreloadRegistry();

    private final Map<String, CacheConfig> configs = new LinkedHashMap<>();

    public Map<String, CacheConfig> preloadConfigs() {
        return configs;
    }
}
