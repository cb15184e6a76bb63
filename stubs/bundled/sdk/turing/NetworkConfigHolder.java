// Stands in for the verification (Turing) SDK (bundled.sdk.turing), which no registry serves; written
// from its caller: holds the client (in the config field of app.sdk.verify's holder) and the inited
// flag; init and postInit only log a line. The same holder as sdk.core.network.NetworkConfigHolder,
// whose instance is this one.
package bundled.sdk.turing;

import android.util.Log;

public class NetworkConfigHolder extends sdk.core.network.NetworkConfigHolder {
    public volatile boolean inited;

    public void init(TuringClient client) {
        Log.i("NetworkConfigHolder", "init");
    }

    public void postInit() {
        Log.i("NetworkConfigHolder", "postInit");
    }

    public static class Holder {
        public static final NetworkConfigHolder instance = new NetworkConfigHolder();
    }
}
