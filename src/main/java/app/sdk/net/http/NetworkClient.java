package app.sdk.net.http;

import java.util.Map;

/**
 * How the SDK sends its requests through the host app's network.
 */
public interface NetworkClient {
    byte[] post(String url, byte[] data, Map<String, String> headers, RequestContext requestContext) throws NetworkException;

    /**
     * Per-request options of the caller.
     */
    class RequestContext {
    }
}
