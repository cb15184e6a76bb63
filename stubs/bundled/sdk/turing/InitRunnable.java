// Stands in for the verification (Turing) SDK (bundled.sdk.turing), which no registry serves; written
// from its caller: the init step posted to the SDK's handler; it only logs a line.
package bundled.sdk.turing;

import android.util.Log;

public class InitRunnable implements Runnable {
    public final NetworkConfigHolder holder;
    public final TuringClient client;

    public InitRunnable(NetworkConfigHolder holder, TuringClient client) {
        this.holder = holder;
        this.client = client;
    }

    @Override
    public void run() {
        Log.i("TuringInit", "init " + client.appId);
    }
}
