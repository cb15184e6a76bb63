// Stand-in for the APM SDK's hub that hands out its monitor log manager; written from its callers (only the type is used).
package app.base.apm.hub;

public class MonitorLogManagerProvider {
}
