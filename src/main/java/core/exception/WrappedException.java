/*
 * Unchecked exception pairing a message with the throwable passed in as its cause.
 */
package core.exception;

public class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
