/*
 * Presents this channel to the share framework with its package name, icon, localized label and a
 * channel factory. Each getChannel call constructs a TwitterChannel, and that constructor also
 * runs the one-time setup while TwitterChannel.sdkInitialized is false.
 */
package app.share.channel.twitter;

import android.content.Context;

import app.share.util.ShareUtils;
import share.channel.api.ChannelFilter;
import share.channel.api.ChannelHandler;
import share.channel.api.ShareChannel;

import com.bytedance.share_channel_twitter.R;

public class TwitterChannelProvider implements ShareChannel {
    /**
     * Used only to resolve the label string; getChannel uses the context it is given.
     */
    private Context mContext;

    public TwitterChannelProvider(Context context) {
        this.mContext = context;
    }

    public static final String PACKAGE_NAME = "com.twitter.android";

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public ChannelFilter getChannel(Context context) {
        return new TwitterChannel(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_twitter;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_twitter_share);
    }

    @Override
    public ChannelHandler getChannelHandler() {
        // No handler is offered, so callers get null.
        return null;
    }

    @Override
    public boolean needFiltered() {
        // The channel is filtered out unless ShareUtils reports the package as enabled.
        return !ShareUtils.isPackageEnabled(PACKAGE_NAME);
    }
}
