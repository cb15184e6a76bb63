package app.net;

/**
 * A request answered with an error status.
 */
public class HttpResponseException extends com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException {
    public HttpResponseException(int statusCode, String message) {
        super(statusCode, message);
    }
}
