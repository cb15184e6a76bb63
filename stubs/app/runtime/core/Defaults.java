// Stand-in for the Pia web runtime SDK's defaults that the host app fills in at start (its
// application, settings, resource loader and bridge lists) and the runtime's own default bridge
// methods and metrics observers (none here), written from its callers.
package app.runtime.core;

import android.app.Application;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.runtime.api.metrics.MetricsData;
import app.runtime.core.bridge.BridgeMethod2;

import app.runtime.core.function.Resolver;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    /** The runtime's default bridge methods of every page: none. */
    public static final Resolver<Set<BridgeMethod2<?, ?>>> BRIDGES = new Resolver<Set<BridgeMethod2<?, ?>>>() {
        @Override
        public Set<BridgeMethod2<?, ?>> create() {
            return Collections.emptySet();
        }

        @Override
        public Set<BridgeMethod2<?, ?>> resolve(Object arg) {
            return create();
        }
    };
    /** The runtime's default metrics observers of every page: none. */
    public static final List<Resolver<MetricsData>> METRICS = Collections.emptyList();

    public Application application;
    public Resolver globalPropsProvider;
    public Object bridgeListFactory;
    public Resolver resourceLoaderFactory;
    public SettingsProvider settingsProvider;

    private Defaults() {
    }
}
