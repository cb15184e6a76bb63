/*
 * Broadcast receiver that reacts to connectivity and Wi-Fi state broadcasts. For any of the three
 * matched actions it logs the action and asks the NetworkManager it was built with to refresh its
 * network state; all other actions are ignored.
 */
package com.fenrivel.novel.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.image.AppLog2;
import app.network.intercept.NetworkManager;
import app.text.format.util.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatusManager$registerNetworkChange$1 extends BroadcastReceiver {
    /**
     * The manager whose state is refreshed; it is fixed at construction.
     */
    public final NetworkManager networkManager;

    public NetworkStatusManager$registerNetworkChange$1(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only these three actions trigger a refresh; a receiver registered for other actions
        // receives them but does nothing.
        if (Intrinsics.areEqual("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction()) || Intrinsics.areEqual("android.net.wifi.WIFI_STATE_CHANGED", intent.getAction()) || Intrinsics.areEqual("android.net.wifi.STATE_CHANGE", intent.getAction())) {
            AppLog2.i("NetworkStatusManager", AppUtils.newBuilderWithText("broadcast ").append(intent.getAction()).toString());
            // Uses the application context rather than the receiver's context argument.
            NetworkManager.updateNetworkState(this.networkManager, BaseApplication.getAppContext());
        }
    }
}
