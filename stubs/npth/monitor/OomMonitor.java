// Stands in for the crash SDK's (npth) out-of-memory monitor; written from its callers: it is never on, and a dump notice is logged and dropped.
package npth.monitor;

import android.util.Log;

public final class OomMonitor {
    private static final OomMonitor INSTANCE = new OomMonitor();

    public static OomMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public void onCrashDump(long time) {
        Log.d("OomMonitor", "crash dump at " + time);
    }
}
