// Stands in for the hybrid monitor kit's entry (Lynx page monitoring); written from its callers: a reported event is logged and dropped.
package app.hybrid.kit.lynx;

import android.util.Log;

import java.util.Map;

public final class HybridMonitor {
    public static final Reporter reporter = new Reporter();

    public static final class Reporter {
        public void reportEvent(String bid, String event, Map<String, Object> category, Map<String, Object> metric) {
            Log.d("HybridMonitor", bid + " " + event + " " + metric);
        }
    }
}
