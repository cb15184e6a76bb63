package app.sdk.common.channel.ws;

import android.content.Context;

/**
 * The connection side of a channel: it marks the channel's status as it connects and closes.
 */
public class ChannelClient {

    public final Context context;

    public final ChannelStatus status;

    public WsChannel channel;

    public ChannelClient(Context context, ChannelStatus status) {
        this.context = context;
        this.status = status;
    }

    public void onConnected() {
        status.connected = true;
        status.connectedSince = System.currentTimeMillis();
    }

    public void onClosed() {
        status.connected = false;
    }
}
