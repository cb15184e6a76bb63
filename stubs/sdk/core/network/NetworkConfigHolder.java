// Stand-in for sdk.core.network.NetworkConfigHolder, the verification (Turing) SDK's holder, written
// from its caller: onFinish ends a verification; no verification runs here, so it logs a line.
// Its instance is the one of bundled.sdk.turing.NetworkConfigHolder (the same holder), and so is
// app.sdk.verify.NetworkConfigHolder's, whose config it keeps.
package sdk.core.network;

import android.util.Log;

public class NetworkConfigHolder extends app.sdk.verify.NetworkConfigHolder {
    public void onFinish() {
        Log.i("NetworkConfigHolder", "verification finished");
    }

    public static class Holder {
        public static final NetworkConfigHolder instance = bundled.sdk.turing.NetworkConfigHolder.Holder.instance;
    }
}
