/*
 * Feeds connectivity changes into the single-series fragment. Each capability change reads whether
 * the network is validated and whether it uses Wi-Fi, then posts both through ThreadUtils to
 * handleNetworkChange. That method records the Wi-Fi flag in the fragment's networkStateHolder
 * before passing the validated flag to handleNetworkState. Unlike the recommend callback it shows
 * no toast, and a lost network only has its argument checked.
 */
package app.lorderex.listener;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;

import app.util.ThreadUtils;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SingleNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final LordeRexSingleFragment fragment;

    public SingleNetworkCallback(LordeRexSingleFragment lordeRexSingleFragment) {
        this.fragment = lordeRexSingleFragment;
    }

    @Override
    @RequiresApi(23)
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // 16 is NET_CAPABILITY_VALIDATED and 1 is TRANSPORT_WIFI in NetworkCapabilities.
        boolean isValidated = networkCapabilities.hasCapability(16);
        boolean isWifi = networkCapabilities.hasTransport(1);
        ThreadUtils.post(() -> {
            handleNetworkChange(fragment, isWifi, isValidated);
        });
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
    }

    public static void handleNetworkChange(LordeRexSingleFragment lordeRexSingleFragment, boolean isWifi, boolean isValidated) {
        Intrinsics.checkNotNullParameter(lordeRexSingleFragment, "this$0");
        lordeRexSingleFragment.networkStateHolder.setWifi(isWifi);
        LordeRexSingleFragment.handleNetworkState(lordeRexSingleFragment, isValidated);
    }
}
