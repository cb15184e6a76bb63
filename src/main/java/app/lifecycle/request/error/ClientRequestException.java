package app.lifecycle.request.error;

/** A request that failed on this side, before any answer from the server. */
public class ClientRequestException extends Exception {
    public ClientRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
