// Stand-in for com.bytedance.shadowhook.ShadowHook (the maker's native inline hook library; nothing is hooked here), written from its callers.
package com.bytedance.shadowhook;

public class ShadowHook {
    public static int init() {
        return 0;
    }
}
