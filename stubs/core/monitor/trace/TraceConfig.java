// Stand-in for the APM SDK's trace settings (core.monitor.trace.TraceConfig), written from its
// callers: the stand-in traces nothing, so the values are dropped.
package core.monitor.trace;

public class TraceConfig {
    public TraceConfig(boolean a, boolean b, boolean c, long d, boolean e, long f, boolean g) {
    }
}
