package app.sdk.apm.monitor.core.api;

/**
 * A monitor upload answered with another status than 200.
 */
public class HttpStatusException extends Exception {

    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
