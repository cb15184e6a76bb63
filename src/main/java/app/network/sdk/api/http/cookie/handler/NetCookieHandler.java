package app.network.sdk.api.http.cookie.handler;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * The network client's cookie store: put takes a response's headers for a URI, get gives the
 * cookie headers to add to a request for it (null when there are none).
 */
public interface NetCookieHandler {
    void put(URI uri, Map<String, ? extends List<String>> responseHeaders);

    Map<String, List<String>> get(URI uri, Map<String, ? extends List<String>> requestHeaders);
}
