// Stand-in for com.bytedance.common.jato.JatoXL (the maker's native VM tuning library; a no-op here), written from its callers.
package com.bytedance.common.jato;

public class JatoXL {
    public static void init(JatoXLConfig config) {
    }

    public static void setPriority(int priority) {
        android.os.Process.setThreadPriority(priority);
    }

    public static void resetPriority() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
    }

    public static void bindBigCore() {
    }

    public static void resetCoreBind() {
    }

    public static void shrinkVM() {
    }

    public static void disableClassVerify() {
    }
}
