// Stand-in for the push SDK's network client (its shortened package as the app imports it), written from its callers: push connects nowhere here, so every request answers a plain failure.
package app.base.push.network;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public class NetworkClient {
    public static class RequestOptions {
        public boolean addCommonParams = true;
    }

    public String post(String url, List<Pair<String, String>> body, Map<String, String> headers, RequestOptions options)
            throws RequestException {
        throw new RequestException("push network is not connected: " + url);
    }
}
