/*
 * Static map from string keys to medal profile data, kept in insertion order.
 */
package medal.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 勋章数据缓存
 */
public final class MedalDataCache {
    public static final MedalDataCache instance = null;

    public static Map<String, MedalProfileData> cache = new LinkedHashMap<>();
}
