package app.httpdns.resolver;

/**
 * How a call ended, or IO_PENDING while it runs.
 */
public enum RequestStatus {
    IO_PENDING,
    SUCCESS,
    FAILED,
    CANCELED
}
