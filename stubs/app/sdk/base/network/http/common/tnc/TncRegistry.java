// Stand-in for the network SDK's registry of traffic control (TNC) config listeners; written from its callers: none register, so a notice reaches no one.
package app.sdk.base.network.http.common.tnc;

import android.util.Log;

public final class TncRegistry {
    private static final TncRegistry INSTANCE = new TncRegistry();

    public static TncRegistry getInstance() {
        return INSTANCE;
    }

    public void notifyListeners() {
        Log.d("TncRegistry", "tnc config updated");
    }
}
