// Stand-in for the bridge network SDK's answer from a server: status, headers and client code
// beside the body stream; written from its callers.
package bridge.http.core.client;

import bridge.http.core.request.RawResponse;

import java.io.Closeable;
import java.io.InputStream;
import java.util.LinkedHashMap;

public class CachedResponse extends RawResponse {
    /** A code that may be missing. */
    public static final class Code {
        public final Integer value;

        public Code(Integer value) {
            this.value = value;
        }
    }

    private final Code statusCode;
    private final LinkedHashMap<String, String> headers;
    private final Code clientCode;

    public CachedResponse(int statusCode, LinkedHashMap<String, String> headers, int clientCode, String message, InputStream bodyStream, Closeable source) {
        super(message, null, bodyStream, source);
        this.statusCode = new Code(statusCode);
        this.headers = headers;
        this.clientCode = new Code(clientCode);
    }

    public Code getStatusCode() {
        return statusCode;
    }

    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }

    public Code getClientCode() {
        return clientCode;
    }
}
