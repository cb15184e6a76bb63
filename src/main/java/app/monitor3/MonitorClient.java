/*
 * Wraps an SdkMonitor instance for other monitor3 code.
 */
package app.monitor3;

import app.monitor.sdk.SdkMonitor;

public class MonitorClient {

    public SdkMonitor client;

    public MonitorClient(SdkMonitor monitor) {
        this.client = monitor;
    }

}
