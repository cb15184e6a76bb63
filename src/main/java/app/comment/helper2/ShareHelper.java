/*
 * Maps a share channel to the name used in analytics and in the URL from parameter; the four known
 * channel types get fixed names, and any other channel, including null, gets "".
 */
package app.comment.helper2;

import share.api.model.ChannelKey;
import share.api.model.ChannelType;

/**
 * 分享工具类
 */
public final class ShareHelper {

    public static final String platformName(ShareHelper shareHelper, ChannelKey channelKey) {
        shareHelper.getClass();
        if (channelKey == ChannelType.FACEBOOK) {
            return "facebook";
        }
        if (channelKey == ChannelType.WHATSAPP) {
            return "whatsapp";
        }
        if (channelKey == ChannelType.COPY_LINK) {
            return "copy_link";
        }
        return channelKey == ChannelType.SYSTEM ? "system" : "";
    }
}
