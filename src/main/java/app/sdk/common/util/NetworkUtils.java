/*
 * Builds form-encoded query strings for the monitor modules' requests.
 */
package app.sdk.common.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Network helpers of the monitor modules.
 */
public class NetworkUtils {

    /**
     * The pairs as a form-encoded query: "a=1&b=x%20y". A null value is written as "".
     */
    public static String format(List<Pair<String, String>> pairs, String encoding) {
        StringBuilder builder = new StringBuilder();
        for (Pair<String, String> pair : pairs) {
            // A null pair or a pair with a null name is skipped and adds no separator.
            if (pair == null || pair.first == null) {
                continue;
            }
            // The separator goes before every written pair but the first, so [("a","1"), null,
            // ("b","2")] gives "a=1&b=2".
            if (builder.length() > 0) {
                builder.append('&');
            }
            try {
                builder.append(URLEncoder.encode(pair.first, encoding)).append('=')
                        .append(URLEncoder.encode(pair.second == null ? "" : pair.second, encoding));
            } catch (UnsupportedEncodingException e) {
                // An unknown encoding name surfaces as an unchecked IllegalArgumentException
                // wrapping the original.
                throw new IllegalArgumentException(e);
            }
        }
        return builder.toString();
    }
}
