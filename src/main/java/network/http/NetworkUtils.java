package network.http;

/**
 * The network client's request helpers.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** How a request body is compressed before it is sent. */
    public enum CompressType {
        NONE,
        GZIP,
        DEFLATER
    }
}
