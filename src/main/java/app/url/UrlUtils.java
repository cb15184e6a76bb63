package app.url;

import java.util.Map;

/**
 * UrlUtilsKt's query helper under the name the category detail page calls it by.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The url with each entry of params added as a query parameter. */
    public static String appendParams(String url, Map<String, ? extends Object> params) {
        return UrlUtilsKt.addQueryParams(url, params);
    }
}
