package network.url;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

/**
 * Splits a request URL for the network client: "https://host:8080/a/b?x=1&y=2" gives the pair
 * ("https://host:8080", "/a/b") and puts x=1 and y=2 into params.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static Pair<String, String> splitUrl(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        String base = uri.getScheme() != null && uri.getEncodedAuthority() != null
                ? uri.getScheme() + "://" + uri.getEncodedAuthority() : "";
        String path = uri.getEncodedPath() != null ? uri.getEncodedPath() : "";
        if (params != null && uri.getEncodedQuery() != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return new Pair<>(base, path);
    }
}
