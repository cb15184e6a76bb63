package app.anchor;

import android.net.Uri;

/**
 * Holds a deep link that arrived before the main screen could open it; the main screen opens it
 * on resume and clears it.
 */
public final class AnchorCache {
    public static volatile Uri pendingUri;

    private AnchorCache() {
    }
}
