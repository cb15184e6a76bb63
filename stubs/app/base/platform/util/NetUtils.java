// Stands in for the network SDK's platform URL helpers; written from its callers: URI parsing and reading one cookie from a Set-Cookie value.
package app.base.platform.util;

import java.net.URI;
import java.net.URISyntaxException;

public final class NetUtils {
    private NetUtils() {
    }

    public static URI parseUri(String url) throws URISyntaxException {
        return new URI(url);
    }

    /** The value of the named cookie in a Set-Cookie or Cookie header value, or null. */
    public static String getCookieValue(String header, String name) {
        if (header == null || name == null) {
            return null;
        }
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
