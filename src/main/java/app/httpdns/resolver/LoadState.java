package app.httpdns.resolver;

/**
 * Where a call stands in its load, in the order a call passes through them.
 */
public enum LoadState {
    IDLE,
    RESOLVING_HOST,
    CONNECTING,
    SSL_HANDSHAKE,
    SENDING_REQUEST,
    WAITING_FOR_RESPONSE,
    READING_RESPONSE
}
