package app.network;

import java.io.IOException;

/**
 * A server answered with a status that is not a success.
 */
public class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super("http status " + statusCode + (message == null ? "" : ": " + message));
        this.statusCode = statusCode;
    }
}
