package app.rpc.converter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Charset names and the form-url encoding of query strings.
 */
public final class UrlCodec {
    private UrlCodec() {
    }

    /**
     * The canonical name of the named charset, or fallback when the name is unknown or malformed.
     */
    public static String resolveCharset(String name, String fallback) {
        try {
            return Charset.forName(name.trim()).name();
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String encode(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Appends the queries to url, after a '?' or an '&' as the url already has them.
     */
    public static String appendQueries(String url, Map<String, String> queries, String charset) {
        if (queries == null || queries.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            builder.append(separator).append(encode(entry.getKey(), charset)).append('=')
                    .append(encode(entry.getValue(), charset));
            separator = '&';
        }
        return builder.toString();
    }
}
