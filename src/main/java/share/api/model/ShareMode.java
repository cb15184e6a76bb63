package share.api.model;

import java.util.Locale;

/** How a share is carried out: by the channel's component, a token, an image token or a video. */
public enum ShareMode {
    SHARE_WITH_COMPONENT,
    SHARE_WITH_TOKEN,
    SHARE_WITH_IMAGE_TOKEN,
    SHARE_WITH_VIDEO,
    SHARE_WITH_COMPONET_OPTIMIZE;

    public static String getStrategyStr(ShareMode mode) {
        return mode == null ? "" : mode.name().toLowerCase(Locale.ROOT);
    }
}
