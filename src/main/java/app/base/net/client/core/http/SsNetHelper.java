package app.base.net.client.core.http;

/**
 * The network stack's helper settings: the request timeouts, and the host app's URL filter and
 * request verifier, none until the host sets them.
 */
public final class SsNetHelper {
    public static volatile Config config = new Config();
    public static volatile UrlFilter urlFilter;
    public static volatile RequestVerifier requestVerifier;

    private SsNetHelper() {
    }

    /**
     * The URL as the host app's filter rewrites it, or unchanged when none is set.
     */
    public static String filterUrl(String url, boolean appendCommonParams) {
        UrlFilter filter = urlFilter;
        if (filter == null) {
            return url;
        }
        String filtered = filter.filterUrl(url, appendCommonParams);
        return filtered == null ? url : filtered;
    }

    public interface UrlFilter {
        String filterUrl(String url, boolean appendCommonParams);
    }

    /**
     * Checks a request before it goes out and answers the URL to send it to.
     */
    public interface RequestVerifier {
        String verify(String url, boolean addCommonParam, Object[] args);
    }

    /**
     * Request timeouts, in milliseconds.
     */
    public static class Config {
        public int connectTimeout = 15000;
        public int readTimeout = 15000;
    }
}
