package app.network.error;

/**
 * A request failure that carries the server's error code.
 */
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
