// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: the network state watcher: it reads the current
// access type, with the context given to TTVideoEngine, from ConnectivityManager (-1 none, 0 mobile, 1 wifi) when asked; callers that
// start listening are kept.
package com.ss.ttvideoengine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MelveRenWorkListener {
    private static final MelveRenWorkListener INSTANCE = new MelveRenWorkListener();
    private final List<WeakReference<TTNetworkStateCallback>> callbacks = new ArrayList<>();

    public static MelveRenWorkListener getInstance() {
        return INSTANCE;
    }

    public synchronized void startListen(WeakReference<TTNetworkStateCallback> callback) {
        callbacks.add(callback);
    }

    public int getCurrentAccessType() {
        Context context = TTVideoEngine.applicationContext();
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
