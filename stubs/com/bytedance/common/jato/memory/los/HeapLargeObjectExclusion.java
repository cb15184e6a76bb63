// Stand-in for com.bytedance.common.jato.memory.los.HeapLargeObjectExclusion (the VM tuning library's large-object-space hooks; a no-op here), written from its callers.
package com.bytedance.common.jato.memory.los;

public class HeapLargeObjectExclusion {
    public static void nativeUseNewFree() {
    }

    public static void nativeExcludeLOS() {
    }
}
