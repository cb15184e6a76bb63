// Stand-in for com.bytedance.android.bytehook.ByteHook (the maker's native PLT hook library; nothing is hooked here), written from its callers.
package com.bytedance.android.bytehook;

public class ByteHook {
    public static final Object defaultLibLoader = null;
    public static final int defaultMode = 0;

    /** Hook configuration. */
    public static class a {
        public Object a;
        public int b;
        public boolean c;
        public boolean d;
    }

    public static int init() {
        return 0;
    }

    public static int init(a config) {
        return 0;
    }
}
