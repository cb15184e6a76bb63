/*
 * Records event 10073 for its share content. onFailed delegates to onEvent, so the failure case
 * and the normal event each produce exactly one identical log entry and nothing more.
 */
package app.share.channel.handler;

import android.content.Context;

import app.callback2.Marker;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ChannelType;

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

    /** What the file share calls when it can't go out: the same as onEvent. */
    public void onFailed() {
        onEvent();
    }
}
