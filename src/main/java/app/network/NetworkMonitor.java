/*
 * Reads the connection kind once on construction, then again on every connectivity broadcast;
 * volatile makes the receiver's write visible to threads that read session.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Keeps the kind of the current connection up to date from the connectivity broadcasts.
 */
public class NetworkMonitor {
    public volatile NetworkUtils.PlaybackSession session;

    public NetworkMonitor(final Context context) {
        session = NetworkUtils.getNetworkType(context);
        // If registration throws, the error is swallowed and session keeps the value read above.
        try {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    session = NetworkUtils.getNetworkType(context);
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable ignored) {
        }
    }
}
