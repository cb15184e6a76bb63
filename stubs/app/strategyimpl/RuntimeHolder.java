// Stands in for the ByteBench benchmark SDK's runtime holder (here under app.strategyimpl), whose
// decision runtime is native and not served; written from its caller, app.zalteno.BenchCore: the
// runtime keeps its key and whether runtime decisions are open, and decides nothing.
package app.strategyimpl;

import android.util.Log;

public class RuntimeHolder {
    public static final RuntimeHolder instance = new RuntimeHolder();

    public final Runtime runtime = new Runtime();

    /** The decision runtime. */
    public static class Runtime {
        public volatile String key;
        public volatile boolean decisionOpen;

        public void init(String key) {
            this.key = key;
            Log.i("ByteBenchRuntime", "init");
        }

        public void isOpenRuntimeDecision(boolean open) {
            this.decisionOpen = open;
        }
    }
}
