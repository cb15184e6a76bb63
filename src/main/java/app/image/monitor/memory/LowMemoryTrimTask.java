/*
 * Runnable singleton that MemoryTrimCallback submits to a thread pool, so the cache clear and
 * report for a background low-memory trim run off the calling thread.
 */
package app.image.monitor.memory;

import com.facebook.common.memory.MemoryTrimType;

public final class LowMemoryTrimTask implements Runnable {
    public static final LowMemoryTrimTask INSTANCE = new LowMemoryTrimTask();

    public LowMemoryTrimTask() {
    }

    @Override
    public final void run() {
        FrescoMemoryMonitor.clearMemoryAndReport(FrescoMemoryMonitor.INSTANCE, MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
    }
}
