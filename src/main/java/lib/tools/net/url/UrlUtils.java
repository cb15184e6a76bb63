package lib.tools.net.url;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * URL helpers of the deep-link handling.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The query parameters of the URL, by name, in their order (the first value of a repeated name); empty when it has none. */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null || url.isEmpty()) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
