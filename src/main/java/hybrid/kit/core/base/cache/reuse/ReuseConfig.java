package hybrid.kit.core.base.cache.reuse;

import hybrid.kit.core.base.view.HybridView;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

/**
 * One biz's pool of views that closed containers left for reuse, by schema; oldest first.
 */
public class ReuseConfig {
    public final LinkedHashMap<String, SoftReference<HybridView>> cachedViews = new LinkedHashMap<>();
    public int maxSize = Integer.MAX_VALUE;
    /** Seconds a parked view stays usable; -1 for no limit. */
    public int expireTime = -1;
    /** By default a schema matches only an equal key. */
    public Function2<? super String, ? super String, Boolean> keyMatcher = app.cache.kit.SchemaEquality.INSTANCE;

    public boolean schemaMatcher(String schema, String key) {
        return keyMatcher.invoke(schema, key);
    }
}
