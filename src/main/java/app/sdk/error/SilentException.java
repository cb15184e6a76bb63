package app.sdk.error;

/**
 * An error that is expected and handled where it happens: error reporters drop it.
 */
public class SilentException extends RuntimeException {

    public SilentException(String message) {
        super(message);
    }
}
