package app.anchor;

import android.net.Uri;

/**
 * The pending anchor deep link (AnchorCache.pendingUri) under the name the splash reads it by.
 */
public final class AnchorLinkHolder {
    private AnchorLinkHolder() {
    }

    public static Uri getLink() {
        return AnchorCache.pendingUri;
    }
}
