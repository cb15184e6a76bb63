// Stand-in for com.bytedance.sysoptimizer.NativeBitmap (the system optimizer's native bitmap allocator; a no-op here), written from its callers.
package com.bytedance.sysoptimizer;

import android.app.Application;

public class NativeBitmap {
    public static void enable(Application application, long intervalMs, float utilization, long maxHeapSize) {
    }
}
