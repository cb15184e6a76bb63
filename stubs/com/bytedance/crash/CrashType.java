// Stand-in for com.bytedance.crash.CrashType (the crash reporter's crash kinds), written from its callers.
package com.bytedance.crash;

public enum CrashType {
    LAUNCH("launch"),
    ANR("anr"),
    DART("dart");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
