/*
 * Accepts a URL only when it parses with an http or https scheme, in any letter case, and a
 * non-empty host.
 */
package app.httpdns.util;

import android.net.Uri;
import android.text.TextUtils;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** An http or https URL with a host. */
    public static boolean isLegalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
