// Stand-in for the Pia web runtime SDK's reporter of a page's performance (app.runtime.perf), written from its callers, which only hold it.
package app.runtime.perf;

public interface PerfReporter {
}
