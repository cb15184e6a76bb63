package app.share.channel.handler;

import android.content.Context;

import app.callback2.Marker;
import app.share.model.ShareContent2;
import app.share.model.ShareLogger;
import app.share.platform.ChannelType;

/**
 * Marker callback that keeps content, context and platform; when fired it logs only against the
 * content.
 */
public final class ShareEventCallback implements Marker {

    public final ShareContent2 content;
    public final Context context;
    public final ChannelType platform;

    public ShareEventCallback(ShareContent2 shareContent2, Context context, ChannelType platform) {
        this.content = shareContent2;
        this.context = context;
        this.platform = platform;
    }

    public void onEvent() {
        ShareLogger.log(10073, content);
    }
}
