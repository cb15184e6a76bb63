/*
 * Runs one preload of the given preloader on the calling thread while bound to the big core at
 * priority -20, then resets the core binding and the priority.
 */
package app.cache.preload;

import com.bytedance.common.jato.JatoXL;

public final class BigCorePreloadTask implements Runnable {

    public final TalveTixPreloader preloader;
    public final boolean enabled;

    public BigCorePreloadTask(TalveTixPreloader talveTixPreloader, boolean enabled) {
        this.preloader = talveTixPreloader;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        JatoXL.bindBigCore();
        JatoXL.setPriority(-20);
        // Passes no trigger and the inverse of enabled as the flag argument.
        TalveTixPreloader.preload$default(this.preloader, null, !this.enabled, 1);
        JatoXL.resetCoreBind();
        JatoXL.resetPriority();
    }
}
