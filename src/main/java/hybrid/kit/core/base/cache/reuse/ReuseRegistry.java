package hybrid.kit.core.base.cache.reuse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reuse pools of the process, by biz id ("default_biz" for pages that name none).
 */
public final class ReuseRegistry {
    public static final ReuseRegistry instance = new ReuseRegistry();

    private final Map<String, ReuseConfig> configs = new LinkedHashMap<>();

    public Map<String, ReuseConfig> reuseConfigs() {
        return configs;
    }
}
