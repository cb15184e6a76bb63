/*
 * Holds one BatteryMonitor, which BenchCore.init creates under this class's lock; it is null until
 * then.
 */
package app.monitor4;

import com.benchmark.bytemonitor.BatteryMonitor;

public class BatteryHolder {
    public static BatteryMonitor instance = null;
}
