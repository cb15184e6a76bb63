/*
 * MemoryTrimmable singleton that passes Fresco trim requests on to FrescoMemoryMonitor, which
 * clears the memory caches and reports the trim type.
 */
package app.image.monitor.memory;

import app.image.LogUtils2;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;

public final class MemoryTrimHandler implements MemoryTrimmable {
    public static final MemoryTrimHandler INSTANCE = new MemoryTrimHandler();
    public MemoryTrimHandler() {
    }
    @Override
    public void trim(MemoryTrimType memoryTrimType) {
        // A null type, or any type other than the three listed, is ignored; the three share one
        // branch and keep their own type for the report.
        if(memoryTrimType != null)
            switch (memoryTrimType) {
                case OnCloseToDalvikHeapLimit:
                case OnSystemLowMemoryWhileAppInBackground:
                case OnSystemMemoryCriticallyLowWhileAppInForeground:
                    LogUtils2.infoLogAlt("FrescoMonitor", "FrescoUtils clearMemoryCaches!");
                    FrescoMemoryMonitor memoryMonitor = FrescoMemoryMonitor.INSTANCE;
                    FrescoMemoryMonitor.clearMemoryAndReport(memoryMonitor, memoryTrimType);
            }
    }
}
