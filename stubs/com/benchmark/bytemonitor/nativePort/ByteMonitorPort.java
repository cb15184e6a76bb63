// Stands in for the ByteBench benchmark SDK (com.benchmark), which no registry serves; written from
// its caller: hands the battery monitor to the native side, which is not here; it keeps it.
package com.benchmark.bytemonitor.nativePort;

import com.benchmark.bytemonitor.BatteryMonitor;

public class ByteMonitorPort {
    public static volatile BatteryMonitor monitor;

    public static void a(BatteryMonitor batteryMonitor) {
        monitor = batteryMonitor;
    }
}
