// Stand-in for com.bytedance.platform.godzilla.sysopt.PthreadCreateHook (the crash-fix library's thread stack hook; a no-op here), written from its callers.
package com.bytedance.platform.godzilla.sysopt;

public class PthreadCreateHook {
    public static void start(int stackSize) {
    }
}
