package app.share.api;

import org.json.JSONObject;

/** The host's network for the share flow's requests. */
public interface ShareNetworkInterface {
    String postJson(int requestType, String url, JSONObject json) throws Exception;

    String getText(int requestType, String url) throws Exception;

    int handleError(Throwable e);

    String getBaseUrl();

    /** The same as getText. */
    default String fetch(int requestType, String url) throws Exception {
        return getText(requestType, url);
    }

    /** The same as handleError. */
    default int reportError(Throwable e) {
        return handleError(e);
    }
}
