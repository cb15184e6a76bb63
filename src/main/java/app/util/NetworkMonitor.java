/*
 * Turns connectivity broadcasts into onNetworkChanged calls for the registered listeners. The
 * inner receiver checks the action, asks ConnectivityManager for the active network, logs the
 * result and calls the outer onNetworkChanged, which fans out to the listeners set. The static
 * instance holds both the set and the receiver; the receiver gets broadcasts only once it is
 * registered with a Context.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NetworkMonitor implements NetworkChangeListener {
    public static final TagLogger logger = new TagLogger("NetworkManager", 3);
    public static NetworkMonitor instance = new NetworkMonitor();
    /**
     * A synchronized set, so listeners may be added from any thread; adding the same listener
     * twice keeps one entry.
     */
    public final Set<NetworkChangeListener> listeners = Collections.synchronizedSet(new HashSet<>());
    public BroadcastReceiver receiver = new NetworkReceiver();

    @Override
    public void onNetworkChanged(boolean available) {
        // Fans out from an array snapshot, so a listener can add or remove listeners during its
        // callback without a ConcurrentModificationException.
        NetworkChangeListener[] arr = listeners.toArray(new NetworkChangeListener[0]);
        if (arr != null && arr.length > 0) {
            for (NetworkChangeListener l : arr) {
                l.onNetworkChanged(available);
            }
        }
    }

    /**
     * 自身的监听器实现：接受底层 ConnectivityManager 广播，
     * 转换成 NetworkChangeListener 回调通知给注册的监听器
     */
    private class NetworkReceiver extends BroadcastReceiver {
        @SuppressLint({"MissingPermission"})
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is ignored, as is any action other than the connectivity change.
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    ConnectivityManager cm = (ConnectivityManager) context
                            .getSystemService("connectivity");
                    if (cm == null) {
                        // 拿不到 ConnectivityManager 时，视为无网络并通知
                        onNetworkChanged(false);
                    } else {
                        NetworkInfo info = cm.getActiveNetworkInfo();
                        // No active network, or one not connected, both count as unavailable.
                        if (info != null && info.isConnected()) {
                            logger.log(4, "网络链接状态变化，已连接");
                            onNetworkChanged(true);
                        } else {
                            logger.log(4, "网络链接状态变化，未连接");
                            onNetworkChanged(false);
                        }
                    }
                }
            }
        }
    }
}
