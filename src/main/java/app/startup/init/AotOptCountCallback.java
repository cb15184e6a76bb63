/*
 * Compile callback for the counted path. It logs and reports the result, then stores compileCount
 * + 1 as "aot_opt_count" in AotOptHelper's preferences; for example, a run created with 1 writes
 * 2.
 */
package app.startup.init;

import app.image.LogUtils2;

public final class AotOptCountCallback implements AotOptimizer.CompileCallback {
    public final int compileCount;

    public AotOptCountCallback(int compileCount) {
        this.compileCount = compileCount;
    }

    @Override
    public final void onCompiled(int ret, long duration) {
        AotOptHelper helper = AotOptHelper.instance;
        LogUtils2.infoLog("AotOptHelper", "dispatchDelayAotV2 ret is " + ret + " and duration is " + duration);
        AotOptHelper.reportAotEvent(AotOptHelper.instance, ret, duration);
        AotOptHelper.prefs.edit().putInt("aot_opt_count", this.compileCount + 1).apply();
    }
}
