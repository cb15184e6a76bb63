/*
 * Gives the share framework this channel's package name, icon, localized label and a factory that
 * builds a new WhatsappChannel per getChannel call. needFiltered hides the channel whenever
 * ShareUtils does not report the package as enabled.
 */
package app.share.channel.whatsapp;

import android.content.Context;

import app.share.util.ShareUtils;
import share.channel.api.ChannelFilter;
import share.channel.api.ChannelHandler;
import share.channel.api.ShareChannel;

import com.bytedance.share_channel_whatsapp.R;

public class WhatsappChannelProvider implements ShareChannel {

    /**
     * Context from construction, read only by getChannelName; getChannel works from its own
     * argument.
     */
    private Context mContext;

    public WhatsappChannelProvider(Context context) {
        this.mContext = context;
    }

    public static final String PACKAGE_NAME = "com.whatsapp";

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public ChannelFilter getChannel(Context context) {
        return new WhatsappChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_whatsapp;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_whatsapp_share);
    }

    @Override
    public ChannelHandler getChannelHandler() {
        // Returns null, so no ChannelHandler is supplied for this channel.
        return null;
    }

    @Override
    public boolean needFiltered() {
        return !ShareUtils.isPackageEnabled(PACKAGE_NAME);
    }
}
