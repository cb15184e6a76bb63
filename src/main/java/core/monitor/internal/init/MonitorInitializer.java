/*
 * Builds MonitorCenter's reporter on the first init call; later calls find needInit false and
 * return.
 */
package core.monitor.internal.init;

import core.monitor.trace.MonitorCenter;
import core.monitor.trace.MonitorReporter;

/**
 * Sets up MonitorCenter's launch trace reporter once.
 */
public final class MonitorInitializer {

    private MonitorInitializer() {
    }

    /**
     * Being synchronized keeps two racing calls from both seeing needInit true.
     */
    public static synchronized void init() {
        if (MonitorCenter.needInit) {
            MonitorCenter.reporter = new MonitorReporter();
            MonitorCenter.needInit = false;
        }
    }
}
