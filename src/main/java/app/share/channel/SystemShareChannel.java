package app.share.channel;

import android.content.Context;

import app.share.model.ShareContent2;
import app.share.platform.ChannelType;
import app.share.util.ShareUtils;

/**
 * Always shares as the SYSTEM channel type, whatever channelType the content carries.
 */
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
