package app.base.net.client.core.http;

import android.util.Log;

import java.util.List;

import app.common.ParamLevel;
import app.lifecycle.extra.RequestExtraInfo;
import app.log.reaper.NetworkUtil;

/**
 * The network stack's helper settings: the request timeouts, and the host app's URL filter and
 * request verifier, none until the host sets them.
 */
public final class SsNetHelper {
    public static volatile Config config = new Config();
    public static volatile UrlFilter urlFilter;
    public static volatile RequestVerifier requestVerifier;
    public static volatile ConfigHolder configHolder = new ConfigHolder();
    public static volatile CookieHandler cookieHandler;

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

    /**
     * The URL a request goes to: the host app's filter applied, as filterUrl does.
     */
    public static String resolveUrl(String url, RequestExtraInfo extraInfo) {
        return filterUrl(url, false);
    }

    /**
     * The URL with the app's common parameters appended.
     */
    public static String addCommonParams(String url, boolean appendCommonParams) {
        return appendCommonParams ? NetworkUtil.addCommonParams(url, ParamLevel.L1) : url;
    }

    /**
     * Notes a request path sent over plain http; afterResolve tells that resolution turned https
     * into http.
     */
    public static void reportUrlPath(String host, String path, boolean afterResolve) {
        Log.d("SsNetHelper", "http url " + host + path + " afterResolve: " + afterResolve);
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

    /**
     * The network config the interceptors read: the helper's own Config.
     */
    public static class ConfigHolder {
        public Config getConfig() {
            return config;
        }
    }

    /**
     * Takes the cookies that responses set, under the header it names.
     */
    public interface CookieHandler {
        String getCookieHeaderName();

        void handleCookies(List<String> cookies);
    }
}
