package app.network;

/**
 * A server answered with a status that is not a success. It is an app.net.HttpResponseException,
 * so a catch of either type sees it.
 */
public class HttpStatusException extends app.net.HttpResponseException {

    public HttpStatusException(int statusCode, String message) {
        super(statusCode, "http status " + statusCode + (message == null ? "" : ": " + message));
    }
}
