/*
 * Feeds connectivity changes into the recommend fragment. On each capability change it reads
 * whether the network is validated and whether it runs over Wi-Fi. It then posts both flags
 * through ThreadUtils to handleNetworkChange. That method shows a not-on-Wi-Fi toast for any
 * non-Wi-Fi network and passes the validated flag to the fragment's handleNetworkState. A lost
 * network only has its argument checked.
 */
package app.lorderex.listener;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;

import app.common.toast.ToastUtils;
import app.util.ThreadUtils;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexRecommendFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final LordeRexRecommendFragment fragment;

    public RecommendNetworkCallback(LordeRexRecommendFragment lordeRexRecommendFragment) {
        this.fragment = lordeRexRecommendFragment;
    }


    @Override
    @RequiresApi(23)
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED and 1 is TRANSPORT_WIFI. Both are
        // read here, so the posted task carries plain booleans rather than the capabilities
        // object.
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

    public static void handleNetworkChange(LordeRexRecommendFragment lordeRexRecommendFragment, boolean isWifi, boolean isValidated) {
        Intrinsics.checkNotNullParameter(lordeRexRecommendFragment, "this$0");
        if (!isWifi) {
            ToastUtils.showResText(com.belnevio.read.component.shortvideo.impl.R.string.series_not_in_wifi_tips);
        }
        LordeRexRecommendFragment.handleNetworkState(lordeRexRecommendFragment, isValidated);
    }
}
