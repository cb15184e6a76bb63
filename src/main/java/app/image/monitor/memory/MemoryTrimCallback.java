/*
 * Android component callback that turns system memory signals into Fresco cache clears.
 * onLowMemory clears at once on the calling thread. onTrimMemory hands the work to a thread pool,
 * but only for levels 40, 60 and 80.
 */
package app.image.monitor.memory;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.image.LogUtils2;

import app.thread.ThreadPools;

import com.facebook.common.memory.MemoryTrimType;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    @Override
    public void onLowMemory() {
        LogUtils2.infoLogAlt("FrescoMonitor", "onLowMemory");
        FrescoMemoryMonitor.clearMemoryAndReport(FrescoMemoryMonitor.INSTANCE, MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground);
    }

    @Override
    public void onTrimMemory(int level) {
        // 40, 60 and 80 are ComponentCallbacks2's TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE and
        // TRIM_MEMORY_COMPLETE; every other level returns without doing anything.
        if (level != 40) {
            switch (level) {
                case 60:
                case 80:
                    break;
                default:
                    return;
            }
        }
        ThreadPools.EXECUTOR.submit(LowMemoryTrimTask.INSTANCE);
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }
}
