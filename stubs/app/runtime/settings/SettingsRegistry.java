// Stand-in for the Pia web runtime SDK's settings of pages (app.runtime.settings), written from its callers. No settings are fetched
// here, so every page has the defaults.
package app.runtime.settings;

import java.util.List;
import java.util.Set;

import app.runtime.api.metrics.MetricsData;
import app.runtime.core.Defaults;
import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.function.Resolver;

public class SettingsRegistry {
    /** The settings of one page. */
    public static class PageSettings {
        public Resolver<Set<BridgeMethod2<?, ?>>> bridgeResolvers = Defaults.BRIDGES;
        public List<Resolver<MetricsData>> metricsResolvers = Defaults.METRICS;
    }

    public static final class Holder {
        public static final SettingsRegistry INSTANCE = new SettingsRegistry();
    }

    private final PageSettings defaults = new PageSettings();

    /** The settings of the page of key. */
    public PageSettings get(String key) {
        return defaults;
    }
}
