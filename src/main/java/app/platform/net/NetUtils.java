package app.platform.net;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * URI helpers for the network layer.
 */
public final class NetUtils {
    private NetUtils() {
    }

    /**
     * A URI that names only the host (http://host), for cookie stores keyed by URI. An unusable host
     * gives null.
     */
    public static URI buildUri(String host) {
        try {
            return new URI("http", host, null, null);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
