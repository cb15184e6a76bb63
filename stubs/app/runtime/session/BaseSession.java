// Stand-in for the Pia web runtime SDK's base of a page session (app.runtime.session), written from its callers: the metrics collectors attached to it.
package app.runtime.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.runtime.metrics.MetricsCollector;

public abstract class BaseSession {
    public final List<MetricsCollector> metricsCollectors = new CopyOnWriteArrayList<>();

    public void attachMetrics(MetricsCollector collector) {
        metricsCollectors.add(collector);
    }
}
