/*
 * Returns a new, empty, mutable HashMap on each call and ignores the metrics info and key, so no
 * two callers share a map.
 */
package app.player.metrics;

import com.ss.ttvideoengine.playermetrcis.IMetricsInfo;

import java.util.HashMap;
import java.util.Map;

public final class MetricsMapHelper {
    public static Map newMetricsMap(
            IMetricsInfo info,
            String key) {
        return new HashMap();
    }
}
