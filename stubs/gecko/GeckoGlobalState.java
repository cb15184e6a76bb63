// Stand-in for the resource updater SDK's (geckox) process-wide state (its global configuration and
// the resource root of each access key), under the shortened package its callers import; written
// from them.
package gecko;

import com.bytedance.geckox.GeckoGlobalConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeckoGlobalState {
    /** Resource root directory by access key. */
    public final Map<String, String> rootDirs = new ConcurrentHashMap<>();
    /** Set by whoever starts the updater; null until then. */
    public volatile GeckoGlobalConfig config;

    /** Readies the state for use; the global config is the one set at start. */
    public void prepare() {
    }

    public static final class Holder {
        public static final GeckoGlobalState INSTANCE = new GeckoGlobalState();

        private Holder() {
        }
    }
}
