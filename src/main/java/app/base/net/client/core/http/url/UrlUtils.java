package app.base.net.client.core.http.url;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Splits "https://host:8080/a/b?x=1&x=2" into ("https://host:8080", "/a/b") and puts each query
     * parameter's values, in order, into params.
     */
    public static Pair<String, String> parseUrl(String url, Map<String, List<String>> params) {
        Uri uri = Uri.parse(url);
        if (params != null && uri.getEncodedQuery() != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, new ArrayList<>(uri.getQueryParameters(name)));
            }
        }
        return network.url.UrlUtils.splitUrl(url, null);
    }

    /**
     * Whether value matches pattern: the same, or, for a pattern ending in '*', starting with what
     * comes before it.
     */
    public static boolean matches(String value, String pattern) {
        if (value == null || pattern == null) {
            return false;
        }
        if (pattern.endsWith("*")) {
            return value.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return value.equals(pattern);
    }
}
