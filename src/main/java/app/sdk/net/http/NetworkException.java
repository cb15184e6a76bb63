package app.sdk.net.http;

/**
 * A request of the SDK's network client failed; statusCode is the HTTP status, 0 when there was
 * no answer.
 */
public class NetworkException extends Exception {
    public final int statusCode;

    public NetworkException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
