// Stand-in for what the host app lends the bridge network SDK to send requests with, written
// from its callers: the OkHttp client.
package bridge.http.core.client;

import okhttp3.OkHttpClient;

public interface HostNetworkDepend {
    OkHttpClient getClient();
}
