/*
 * Builds a URL in one buffer: each addParam call appends one pair, and build returns the text so
 * far.
 */
package app.base.net.client.core.http.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Appends encoded query parameters to a base URL.
 */
public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String baseUrl) {
        this.url = new StringBuilder(baseUrl == null ? "" : baseUrl);
    }

    public void addParam(String key, String value) {
        // Picks '?' or '&' by whether the text already has a '?', so a base URL with a query
        // continues it with '&'.
        url.append(url.indexOf("?") < 0 ? '?' : '&');
        try {
            // URLEncoder form-encodes, so a space becomes '+'; a null value gives "key=".
            url.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String build() {
        return url.toString();
    }
}
