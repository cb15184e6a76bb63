// Stand-in for the Pia web runtime SDK's collector of a page's metrics (app.runtime.metrics), written from its callers: the page url and its observers.
package app.runtime.metrics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.runtime.api.metrics.MetricsData;

public class MetricsCollector {
    public final String url;
    public final List<MetricsData> observers = new CopyOnWriteArrayList<>();

    public MetricsCollector(String url) {
        this.url = url;
    }

    public void addObserver(MetricsData observer) {
        observers.add(observer);
    }
}
