// Stand-in for the Pia web runtime SDK's reporter of a page's performance (app.runtime.perf); reports are not uploaded here.
package app.runtime.perf;

public class PerfReporterImpl implements PerfReporter {
    public final String name;

    public PerfReporterImpl(String name) {
        this.name = name;
    }
}
