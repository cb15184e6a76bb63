// Stand-in for the push SDK's failed-request error (its shortened package as the app imports it), written from its callers.
package app.base.push.network;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
