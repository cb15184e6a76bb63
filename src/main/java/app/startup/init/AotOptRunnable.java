/*
 * A Runnable that starts the counted profile compile for the application's own package. It passes
 * its stored delay flag, delay and count to AotOptimizer together with an AotOptCountCallback;
 * compile mode 0 selects speed-profile.
 */
package app.startup.init;

import android.app.Application;

public final class AotOptRunnable implements Runnable {
    public final Application application;
    public final boolean useDelay;
    public final int delayMs;
    public final int compileCount;

    public AotOptRunnable(Application application, boolean useDelay, int delayMs, int compileCount) {
        this.application = application;
        this.useDelay = useDelay;
        this.delayMs = delayMs;
        this.compileCount = compileCount;
    }

    @Override
    public final void run() {
        AotOptimizer.startProfileCompile(this.application.getPackageName(), 0, new AotOptCountCallback(this.compileCount), this.useDelay, (long) this.delayMs);
    }
}
