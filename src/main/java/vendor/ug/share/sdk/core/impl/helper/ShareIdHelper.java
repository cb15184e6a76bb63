package vendor.ug.share.sdk.core.impl.helper;

import share.api.model.ShareContent2;

/**
 * Tags share content with the id its share is reported under.
 */
public final class ShareIdHelper {
    private ShareIdHelper() {
    }

    public static void attachShareId(ShareContent2 content, String shareId) {
        if (content != null) {
            content.shareId = shareId;
        }
    }
}
