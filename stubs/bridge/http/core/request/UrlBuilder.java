// Stand-in for the bridge network SDK's URL builder: a base URL and the query parameters to add
// to it; written from its callers.
package bridge.http.core.request;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder {
    private final String url;
    public final Map<String, String> params = new LinkedHashMap<>();

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** The base URL with every parameter appended to its query, in the order they were added. */
    public String build() {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
