// Stand-in for com.bytedance.crash.IOOMCallback (the crash reporter's out-of-memory callback), written from its callers.
package com.bytedance.crash;

public interface IOOMCallback {
    void onCrash(CrashType crashType, Throwable throwable, Thread crashThread, long time);
}
