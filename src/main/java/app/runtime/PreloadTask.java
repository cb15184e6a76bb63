/*
 * Binds a session's default bridges and metrics first, then those registered in SettingsRegistry
 * under the given key. The settings entries are compared by reference with the defaults and
 * skipped when they are the same instance, which keeps the defaults from being bound twice.
 */
package app.runtime;

import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.Defaults;
import app.runtime.api.metrics.MetricsData;
import app.runtime.core.function.Resolver;
import app.runtime.settings.SettingsRegistry;

import java.util.List;
import java.util.Set;

public final class PreloadTask implements Runnable {
    public final PageSession session;
    public final String url;

    public PreloadTask(PageSession session, String url) {
        this.session = session;
        this.url = url;
    }

    @Override
    public final void run() {
        //先加载默认的 Bridges 和 Metrics
        session.bindBridges(Defaults.BRIDGES);

        final SettingsRegistry settingsRegistry = SettingsRegistry.Holder.INSTANCE;

        Resolver<Set<BridgeMethod2<?, ?>>> bridgeResolvers = settingsRegistry.get(url).bridgeResolvers;
        if (bridgeResolvers != Defaults.BRIDGES) {
            this.session.bindBridges(bridgeResolvers);
        }

        session.bindMetrics(Defaults.METRICS);
        // The registry is looked up again here instead of reusing the earlier result.
        List<Resolver<MetricsData>> metricsObserverCreators = settingsRegistry.get(url).metricsResolvers;
        if (metricsObserverCreators != Defaults.METRICS) {
            this.session.bindMetrics(metricsObserverCreators);
        }
    }
}
