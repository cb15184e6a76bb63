// Stands in for the Horae SDK's handler on the engine thread (lib.sdk.horae), which no registry
// serves; written from its caller: a plain handler on the given looper.
package lib.sdk.horae.core.engine.dispatch;

import android.os.Handler;
import android.os.Looper;

public class EngineHandler extends Handler {
    public EngineHandler(Looper looper) {
        super(looper);
    }
}
