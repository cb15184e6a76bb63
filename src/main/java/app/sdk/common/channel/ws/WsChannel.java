package app.sdk.common.channel.ws;

import android.content.Context;
import android.os.Looper;

/**
 * A long-lived channel to the server and what it needs: the thread it works on, the apps that
 * listen on it, its status, its connection and the policy that says when it may be open.
 */
public class WsChannel {

    public final Context context;

    public final Looper looper;

    public final WsAppProvider appProvider;

    public final ChannelStatus status;

    public final ChannelClient client;

    public final ChannelPolicy policy;

    public WsChannel(Context context, Looper looper, WsAppProvider appProvider, ChannelStatus status,
                     ChannelClient client, ChannelPolicy policy) {
        this.context = context;
        this.looper = looper;
        this.appProvider = appProvider;
        this.status = status;
        this.client = client;
        this.policy = policy;
    }

    public boolean isConnected() {
        return status.connected;
    }
}
