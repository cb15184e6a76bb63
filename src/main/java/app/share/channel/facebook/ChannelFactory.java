/*
 * Describes the Facebook share target to the channel framework. The icon, localized name and
 * package come from resources and a constant, and needFiltered hides the channel when ShareUtils
 * reports the Facebook package as not enabled. Each call to getChannel or getChannelHandler builds
 * a fresh object, and getChannel uses the context it is passed rather than the stored one.
 */
package app.share.channel.facebook;

import android.content.Context;

import share.channel.api.ChannelFilter;
import share.channel.api.ChannelHandler;
import share.channel.api.ShareChannel;
import app.share.util.ShareUtils;

import com.bytedance.share_channel_facebook.R;

/**
 * 分享通道的封装
 */
public class ChannelFactory implements ShareChannel {
    private Context mContext;
    public static final String PACKAGE_NAME = "com.facebook.katana";

    public ChannelFactory(Context context) {
        mContext = context;
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        return !ShareUtils.isPackageEnabled(PACKAGE_NAME);
    }

    @Override
    public ChannelFilter getChannel(Context context) {
        return new FacebookShareChannel(context);
    }

    @Override
    public ChannelHandler getChannelHandler() {
        return new FacebookChannelHandler();
    }
}
