/*
 * Central path for memory trims. Given a trim type, the static method clears Fresco's in-memory
 * caches unless a clear is already under way. It then reports the trim type and the current heap
 * sizes as an event. The volatile clearing flag is the only state shared between callers.
 */
package app.image.monitor.memory;

import app.image.LogUtils2;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.common.memory.MemoryTrimType;

import core.monitor.EventReporter;

import org.json.JSONObject;

/**
 * 清理Fresco内存缓存并上报清理事件
 */
public final class FrescoMemoryMonitor {
    public static volatile boolean clearing;
    public static final FrescoMemoryMonitor INSTANCE = new FrescoMemoryMonitor();

    public FrescoMemoryMonitor() {
    }

    public static final void clearMemoryAndReport(final FrescoMemoryMonitor frescoMemoryMonitor, final MemoryTrimType memoryTrimType) {
        try {
            // A call that arrives while a clear is running skips clearing but still sends its
            // report below.
            if (!clearing) {
                clearing = true;
                LogUtils2.infoLogAlt("FrescoMonitor", "clearMemoryCaches");
                try {
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                } catch (Throwable th) {
                    LogUtils2.errorLogAlt("FrescoMonitor", "clearMemoryCaches: ");
                }
                clearing = false;
            }
            frescoMemoryMonitor.reportCleanEvent(memoryTrimType);
        } catch (Throwable th) {
            LogUtils2.errorLogThrowable("FrescoMonitor", "clearMemoryAndReportEvent: ", th);
        }
    }

    public final void reportCleanEvent(MemoryTrimType memoryTrimType) {
        String type;
        JSONObject eventJson = new JSONObject();
        // Only the three named trim types get their own label; every other value is sent as
        // "other". A null type throws here, and the caller's catch logs it.
        switch (memoryTrimType) {
            case OnCloseToDalvikHeapLimit:
                type = "OnCloseToDalvikHeapLimit";
                break;
            case OnSystemMemoryCriticallyLowWhileAppInForeground:
                type = "OnSystemMemoryCriticallyLowWhileAppInForeground";
                break;
            case OnSystemLowMemoryWhileAppInBackground:
                type = "OnSystemLowMemoryWhileAppInBackground";
                break;
            default:
                type = "other";
                break;
        }
        try {
            // Sizes are sent in whole mebibytes, truncated: 268435456 bytes gives 256 and 5000000
            // bytes gives 4.
            double totalMemory = ((double) Runtime.getRuntime().totalMemory()) * 1.0d;
            int freeMemory = (int) ((((double) Runtime.getRuntime().freeMemory()) * 1.0d) / ((double) 1048576));
            eventJson.putOpt("type", type);
            eventJson.putOpt("totalMemory", Integer.valueOf(
                            (int) (totalMemory / ((double) 1048576))
                    )
            );
            eventJson.putOpt("freeMemory", Integer.valueOf(freeMemory));
        } catch (Throwable th) {
            LogUtils2.errorLogAlt("FrescoMonitor", "reportCleanCacheEvent: ");
        }
        // Sent even if filling the JSON failed, so the event may lack some fields.
        EventReporter.reportFull("fresco_cache_clean_event", eventJson, null, null);
    }
}
