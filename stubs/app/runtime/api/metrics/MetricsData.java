// Stand-in for the Pia web runtime SDK's observer of a page's metrics (app.runtime.api.metrics), written from its callers, which only hand it on.
package app.runtime.api.metrics;

public interface MetricsData {
}
