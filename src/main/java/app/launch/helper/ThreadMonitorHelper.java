/*
 * Observer whose onEmpty reads the thread counts recorded under the "book_mall_preload_delay_1s"
 * tag and logs them.
 */
package app.launch.helper;

import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;
import core.monitor.EventReporter;

public final class ThreadMonitorHelper extends FallbackObserver<String> {
    public ThreadMonitorHelper() {
        super("thread_monitor");
    }

    @Override
    public void onEmpty() {
        // high 16 bits hold the total thread count, low 16 bits the Java thread count
        int countMonitoredJavaThreads = EventReporter.getThreadCounts("book_mall_preload_delay_1s");
        // For example, a packed value of 0x00500030 gives 0x50 = 80 total threads and 0x30 = 48
        // Java threads.
        LogUtils2.debugLog("ThreadMonitorHelper", AppUtils.concatIntStrInt("book_mall_preload_delay_1s totalThreadCount: ", countMonitoredJavaThreads >> 16, ", javaThreadCount ", 0xffff & countMonitoredJavaThreads));
    }
}
