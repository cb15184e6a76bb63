package share.api.model;

import java.util.Locale;

/**
 * The share channels. A channel's name (as the panel settings list it) is its constant's name in
 * lower case.
 */
public enum ChannelType implements ChannelKey {
    WX,
    WX_TIMELINE,
    QQ,
    QZONE,
    FACEBOOK,
    TWITTER,
    WHATSAPP,
    TELEGRAM,
    INSTAGRAM,
    SYSTEM,
    SMS,
    EMAIL,
    COPY_LINK;

    public static ChannelType getShareItemType(String name) {
        if (name == null) {
            return null;
        }
        for (ChannelType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public static String getShareItemTypeName(ChannelType type) {
        return type == null ? "" : type.name().toLowerCase(Locale.ROOT);
    }

    /** The package of the app a channel shares through, or null for channels with no app. */
    public static String getSharePackageName(ChannelType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case WX:
            case WX_TIMELINE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case FACEBOOK:
                return "com.facebook.katana";
            case TWITTER:
                return "com.twitter.android";
            case WHATSAPP:
                return "com.whatsapp";
            case TELEGRAM:
                return "org.telegram.messenger";
            case INSTAGRAM:
                return "com.instagram.android";
            default:
                return null;
        }
    }
}
