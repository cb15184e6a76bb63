// Stand-in for com.bytedance.crash.runtime.ConfigManager (the crash reporter's configuration), written from its callers.
package com.bytedance.crash.runtime;

public class ConfigManager {
    /** The crash reporter's own encryption hook. */
    public static class a {
    }
}
