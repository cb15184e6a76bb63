// Stand-in for com.bytedance.sysoptimizer.NativeAllocatorOptimizer (the system optimizer's native allocator tuning; a no-op here), written from its callers.
package com.bytedance.sysoptimizer;

import android.app.Application;

public class NativeAllocatorOptimizer {
    public static void doShrinkNativeThread(Application application, int size) {
    }
}
