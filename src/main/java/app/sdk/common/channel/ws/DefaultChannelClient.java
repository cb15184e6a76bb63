package app.sdk.common.channel.ws;

import android.content.Context;

/**
 * The client of a channel with no apps of its own.
 */
public class DefaultChannelClient extends ChannelClient {
    public DefaultChannelClient(Context context, ChannelStatus status) {
        super(context, status);
    }
}
