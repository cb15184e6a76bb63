// Stand-in for com.bytedance.crash.util.NativeTools (the crash reporter's native helpers; no native library is loaded here), written from its callers.
package com.bytedance.crash.util;

public class NativeTools {
    private static final NativeTools INSTANCE = new NativeTools();

    /** Whether the native library is loaded: never here. */
    public boolean c;

    public static NativeTools m() {
        return INSTANCE;
    }

    /** The pid holding the lock file; 0 when it cannot be read natively. */
    public int C(String lockPath) {
        return 0;
    }

    public void I(int pid) {
    }

    public void e(String fdsPath, String mapsPath, String smapsPath, String threadsPath, String meminfoPath) {
    }

    public void h(String logcatPath, String errPath) {
    }

    public void i(String mallocPath) {
    }

    public void j(String pthreadsPath, String routinesPath) {
    }
}
