package app.share.channel.api;

import android.content.Context;

/**
 * Makes a channel's sharer for a context.
 */
public interface ChannelFactory {
    ShareChannel getChannel(Context context);
}
