/*
 * Singleton compile callback used by AotOptTask. It logs the exit code and duration under the
 * dispatchDelayAotV1 label, then reports them through AotOptHelper.reportAotEvent.
 */
package app.startup.init;

import app.image.LogUtils2;

public final class AotOptCompileCallback implements AotOptimizer.CompileCallback {
    public static final AotOptCompileCallback instance = new AotOptCompileCallback();

    @Override
    public final void onCompiled(int ret, long duration) {
        AotOptHelper helper = AotOptHelper.instance;
        LogUtils2.infoLog("AotOptHelper", "dispatchDelayAotV1 ret is " + ret + " and duration is " + duration);
        AotOptHelper.reportAotEvent(AotOptHelper.instance, ret, duration);
    }
}
