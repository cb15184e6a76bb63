// Stand-in for the bridge network SDK's request ready to send: method, request and the host's
// client; written from its callers.
package bridge.http.core.client;

import bridge.http.core.request.HttpMethod;
import bridge.http.core.request.NetworkRequest;

public class RequestBuilder {
    public final HttpMethod method;
    public final NetworkRequest request;
    public final HostNetworkDepend depend;

    private RequestBuilder(HttpMethod method, NetworkRequest request, HostNetworkDepend depend) {
        this.method = method;
        this.request = request;
        this.depend = depend;
    }

    public static RequestBuilder create(HttpMethod method, NetworkRequest request, HostNetworkDepend depend) {
        return new RequestBuilder(method, request, depend);
    }
}
