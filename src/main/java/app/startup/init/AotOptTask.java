/*
 * When the "AotOpt" fallback observer reaches onEmpty, starts an undelayed speed-profile compile
 * of the app's package, reporting through the shared AotOptCompileCallback.
 */
package app.startup.init;

import android.app.Application;

import app.rx.main.FallbackObserver;

public final class AotOptTask extends FallbackObserver<String> {
    public final Application application;

    public AotOptTask(Application application) {
        super("AotOpt");
        this.application = application;
    }

    @Override
    public void onEmpty() {
        AotOptimizer.startProfileCompile(this.application.getPackageName(), 0, AotOptCompileCallback.instance, false, 0);
    }
}
