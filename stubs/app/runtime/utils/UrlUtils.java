// Stand-in for the Pia web runtime SDK's url helpers (app.runtime.utils), written from its callers.
package app.runtime.utils;

import android.net.Uri;

import java.util.UUID;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** A new id of a page of uri; bit 2 of mask makes prefix absent. */
    public static String createId(Uri uri, String prefix, int mask) {
        String id = UUID.randomUUID().toString();
        return (mask & 2) != 0 || prefix == null ? id : prefix + id;
    }
}
