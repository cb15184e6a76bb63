/*
 * Receives platform connectivity callbacks and forwards them to a NetworkManager. When a network's
 * capabilities change and it is validated, a WIFI or MOBILE event flagged true is dispatched; a
 * status refresh is then queued on a background thread either way. Losing a network triggers the
 * refresh straight away on the callback's own thread. The Refresh runnable only carries the
 * manager reference into ThreadUtils, so both paths end in NetworkManager.refreshStatus with the
 * application context.
 */
package app.network.intercept;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.network.NetworkUtils;

import app.image.LogUtils;
import app.image.ThreadUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkManager statusManager;

    public NetworkStatusCallback(NetworkManager statusManager) {
        this.statusManager = statusManager;
    }

    @Override
    public void onCapabilitiesChanged(Network network,
            NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        //Reported only when the network has access to the Internet
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // Any validated network without WiFi transport, cellular or otherwise, falls into the
            // MOBILE branch.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                LogUtils.infoLog("NetworkStatusManager", "callback WIFI");
                statusManager.dispatchEvent(
                        new NetworkManager.NetworkEvent(NetworkUtils.PlaybackSession.WIFI, true));
            } else {
                LogUtils.infoLog("NetworkStatusManager", "callback MOBILE");
                statusManager.dispatchEvent(
                        new NetworkManager.NetworkEvent(NetworkUtils.PlaybackSession.MOBILE, true));
            }
        }

        // This sits outside the validated check, so even unvalidated capability changes make the
        // manager refresh its status.
        ThreadUtils.runOnBackground(new Refresh(statusManager));
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        LogUtils.infoLog("NetworkStatusManager", "callback onLost");
        // Unlike onCapabilitiesChanged, the refresh here runs synchronously on the thread
        // delivering the callback rather than through ThreadUtils.
        NetworkManager.refreshStatus(statusManager, BaseApplication.getAppContext());
    }

    private final class Refresh implements Runnable {

        private final NetworkManager statusManager;

        public Refresh(NetworkManager statusManager) {
            this.statusManager = statusManager;
        }

        public final void run() {
            NetworkManager.refreshStatus(this.statusManager, BaseApplication.getAppContext());
        }
    }
}
