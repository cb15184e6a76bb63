/*
 * Responds to a Java heap near-limit signal by trimming every registered Fresco MemoryTrimmable
 * and then reporting the event. Only the exact name reach_top_java triggers this; an empty name or
 * any other name is ignored.
 */
package b.t.b.memory;

import android.text.TextUtils;

import core.monitor.EventReporter;
import app.perf.monitor.memory.ReachTopCallback;
import app.image.LogUtils2;
import app.image.monitor.memory.FrescoOptimizeConfigHolder;
import app.image.monitor.memory.AppMemoryTrimmableRegistry;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryReachTopListener implements ReachTopCallback {
    @Override // app.perf.monitor.memory.ReachTopCallback
    public void onReachTop(String name) {
        if (!TextUtils.isEmpty(name) && Intrinsics.areEqual("reach_top_java", name)) {
            AppMemoryTrimmableRegistry instance = AppMemoryTrimmableRegistry.getInstance();
            MemoryTrimType trimLevel = MemoryTrimType.OnCloseToDalvikHeapLimit;
            // Walks the registry's trimmables while holding its lock object, trimming each one at
            // the close-to-Dalvik-heap-limit level.
            synchronized (instance.lock) {
                LogUtils2.infoLogAlt("MemoryTrimmable", "before onTrimMemory");
                for (MemoryTrimmable memoryTrimmable : instance.trimmables) {
                    memoryTrimmable.trim(trimLevel);
                }
                LogUtils2.infoLogAlt("MemoryTrimmable", "after onTrimMemory");
            }
            JSONObject eventParams = new JSONObject();
            // auto_clean records whether the image memory optimization config is on. If building
            // the params throws, the error is logged and the event is still sent, possibly with
            // fewer fields.
            try {
                eventParams.putOpt("reach_top", Boolean.TRUE);
                eventParams.putOpt("auto_clean", FrescoOptimizeConfigHolder.Companion.isOptimizeEnabled());
            } catch (JSONException e) {
                LogUtils2.errorLogAlt("MemoryReachTopListener", "reportHighMemoryEvent: ");
            }
            EventReporter.report("memory_reach_top_evn", eventParams, null, null);
        }
    }
}
