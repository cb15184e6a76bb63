package network.request;

import android.util.Log;

import bridge.http.core.client.HostNetworkDepend;

/**
 * The host a page's network bridge call runs for: the client its requests go through and where the
 * result of each request is reported.
 */
public class HostContext {
    public static final String TAG = "HostContext";

    private final HostNetworkDepend networkDepend;

    public HostContext(HostNetworkDepend networkDepend) {
        this.networkDepend = networkDepend;
    }

    /** The host's client for the SDK; null lets the SDK use its own. */
    public static HostNetworkDepend hostNetworkDepend2(HostContext client) {
        return client != null ? client.networkDepend : null;
    }

    public void reportRequestResult(String tag, String url, Integer statusCode, int errorCode, String message, String bridgeType) {
        Log.i(TAG, "request " + tag + " " + url + " from " + bridgeType + ": status " + statusCode + ", error " + errorCode + " " + message);
    }

    /** What the page asked for: the HTTP method, lower case. */
    public static class RequestInfo {
        public final String method;

        public RequestInfo(String method) {
            this.method = method;
        }
    }
}
