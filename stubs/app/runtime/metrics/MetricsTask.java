// Stand-in for the Pia web runtime SDK's task adding one metrics observer to a page (app.runtime.metrics), written from its callers.
package app.runtime.metrics;

import app.runtime.api.metrics.MetricsData;

public final class MetricsTask implements Runnable {
    private final MetricsCollector collector;
    private final MetricsData observer;

    public MetricsTask(MetricsCollector collector, MetricsData observer) {
        this.collector = collector;
        this.observer = observer;
    }

    @Override
    public void run() {
        collector.addObserver(observer);
    }
}
