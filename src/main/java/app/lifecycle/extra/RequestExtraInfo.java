package app.lifecycle.extra;

/**
 * Extra information a network request carries (Request.getExtraInfo()): here the request's
 * timeout, which the weak-network optimization sets for the listed API paths.
 */
public class RequestExtraInfo {
    /** The request's timeout; 0 keeps the client's default. */
    public int timeoutTime;
}
