package app.httpdns.resolver;

/**
 * <p>
 * The TLS handshake type.
 */
public enum HandshakeType {
    /**
     * <p>
     * The handshake type is not known.
     */
    HANDSHAKE_UNKNOWN,
    /**
     * <p>
     * The handshake resumed a previous session.
     */
    HANDSHAKE_RESUME,
    /**
     * <p>
     * The handshake was a full handshake.
     */
    HANDSHAKE_FULL
}
