// Stands in for the verification (Turing) SDK (bundled.sdk.turing), which no registry serves; written
// from its caller: the SDK's host; prepare sets up no worker here, so its handler stays null.
package bundled.sdk.turing;

import android.os.Handler;
import android.util.Log;

public class TuringSdkHost {
    public volatile Handler handler;

    public void prepare() {
        Log.i("TuringSdkHost", "prepare");
    }

    public static class Holder {
        public static final TuringSdkHost instance = new TuringSdkHost();
    }
}
