/*
 * Sends content through the system share path: share stores it as the channel's content and
 * returns the result of ShareUtils.shareItem with the SYSTEM channel type.
 */
package app.share.channel;

import android.content.Context;

import share.api.model.ShareContent2;
import share.api.model.ChannelType;
import app.share.util.ShareUtils;

public class SystemShareChannel extends BaseShareChannel {

    public SystemShareChannel(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent2 shareInfo) {
        this.content = shareInfo;
        return ShareUtils.shareItem(context, ChannelType.SYSTEM, shareInfo);
    }
}
