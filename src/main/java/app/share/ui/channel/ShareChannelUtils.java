package app.share.ui.channel;

import share.api.model.ChannelType;

/**
 * Names of the share channels as the share dialogs show them to the user.
 */
public final class ShareChannelUtils {
    private ShareChannelUtils() {
    }

    /** The name of the app a channel shares through; "" for a null channel. */
    public static String getShareChannelName(ChannelType type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case WX:
            case WX_TIMELINE:
                return "WeChat";
            case QQ:
                return "QQ";
            case QZONE:
                return "QZone";
            case FACEBOOK:
                return "Facebook";
            case TWITTER:
                return "Twitter";
            case WHATSAPP:
                return "WhatsApp";
            case TELEGRAM:
                return "Telegram";
            case INSTAGRAM:
                return "Instagram";
            case SMS:
                return "SMS";
            case EMAIL:
                return "Email";
            default:
                return "";
        }
    }
}
