package com.fenrivel.novel.launch;

/**
 * The launch experiment's switches as the pages read them.
 */
public final class LaunchConfig {
    /** True when the launch skips DiskClearManager's init, so a page that needs it inits it itself. */
    private final boolean mTestDisableInitClearCacheManager;

    public LaunchConfig(boolean testDisableInitClearCacheManager) {
        this.mTestDisableInitClearCacheManager = testDisableInitClearCacheManager;
    }

    public boolean getMTestDisableInitClearCacheManager() {
        return mTestDisableInitClearCacheManager;
    }
}
