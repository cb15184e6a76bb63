/*
 * Process-wide network watcher: a broadcast receiver turns each connectivity broadcast into a
 * connected flag and fans it out to every registered NetworkChangeListener. It also keeps a
 * separate set of ConnectionCallback objects, plus fields for network quality and counts. Both
 * sets are synchronized, and instance, INSTANCE and getInstance all give the same object.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.settings.RetryPolicy;

public class NetworkStateMonitor implements NetworkChangeListener {

    public static NetworkStateMonitor instance = new NetworkStateMonitor();
    /**
     * The same monitor under the name Kotlin-style callers use.
     */
    public static final NetworkStateMonitor INSTANCE = instance;
    public final Set<NetworkChangeListener> listeners =
            Collections.synchronizedSet(new HashSet<NetworkChangeListener>());
    public final Set<ConnectionCallback> connectionCallbacks =
            Collections.synchronizedSet(new HashSet<ConnectionCallback>());
    /**
     * The same set under the name the layouts use.
     */
    public final Set<ConnectionCallback> callbacks = connectionCallbacks;

    /**
     * Lets a subclass override just onNetChanged, which then runs for every type change with the
     * type dropped; onNetLost does nothing unless overridden.
     */
    public static abstract class BaseConnectionCallback implements ConnectionCallback {
        /** Called on every network type change unless onNetTypeChanged is overridden. */
        public void onNetChanged() {
        }

        @Override
        public void onNetTypeChanged(int networkType) {
            onNetChanged();

        }

        @Override
        public void onNetLost() {

        }
    }

    public interface ConnectionCallback {
        void onNetTypeChanged(int networkType);

        void onNetLost();
    }

    public int changeCount = 0;

    /**
     * The last measured network quality: its grade (0 unknown), the bandwidth in kbit/s and the
     * HTTP and TCP round-trip times in ms (-1 unknown). Nothing measures them here, so they stay
     * unknown until a quality estimator sets them.
     */
    public volatile int grade = 0;
    public volatile int bandwidth = -1;
    public volatile int httpRtt = -1;
    public volatile int tcpRtt = -1;
    public int connectCount = 0;
    public int disconnectCount = 0;
    public int errorCount = 0;
    public RetryPolicy statsTracker = new RetryPolicy();

    public static NetworkStateMonitor getInstance() {
        return instance;
    }

    public void addCallback(ConnectionCallback callback) {
        // Duplicates by equals are skipped, so one callback registered twice is held once.
        if (!connectionCallbacks.contains(callback)) {
            connectionCallbacks.add(callback);
        }
    }

    public void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Receives nothing until registered with a Context for CONNECTIVITY_ACTION; intents with no
     * action or another action are ignored.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent.getAction() != null) {
                action = intent.getAction();
                switch (action) {
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        ConnectivityManager connectivityManager = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Without a ConnectivityManager the device is treated as offline.
                        if (connectivityManager == null) {
                            onNetworkChanged(false);
                            return;
                        }
                        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                        // Connected only when an active network exists and reports isConnected; no
                        // active network counts as disconnected.
                        if (netInfo != null && netInfo.isConnected()) {
                            LogUtils2.infoLogAlt(LogUtils2.TAG, "network state changed，connected");
                            onNetworkChanged(true);
                        } else {
                            LogUtils2.infoLogAlt(LogUtils2.TAG, "network state changed，not connected");
                            onNetworkChanged(false);
                        }
                        break;
                }
            }
        }
    };


    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Iterates over an array copy taken under the set's lock, so a listener may add or remove
        // listeners during dispatch without breaking the loop.
        for (Object listener : listeners.toArray(new NetworkChangeListener[0])) {
            ((NetworkChangeListener) listener).onNetworkChanged(isConnected);
        }
    }
}
