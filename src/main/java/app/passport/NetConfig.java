package app.passport;

import android.content.Context;

import com.bytedance.sdk.account.INetWork;
import com.bytedance.sdk.account.utils.IMonitor;

import app.auth.callback.AuthListener;
import app.auth.marker.AuthMarker;

/**
 * What the host app hands the account SDK: its context and host, build flags, and the network,
 * monitor, dispatcher and extras objects the SDK works through.
 */
public interface NetConfig extends bundled.account.sdk.core.AccountHostConfig {
    Context getApplicationContext();

    String host();

    boolean isDebugBuild();

    boolean isLocalTest();

    boolean isSecure();

    INetWork createNetWork();

    IMonitor createMonitor();

    AuthListener createDispatcher();

    AuthMarker createExtras();
}
