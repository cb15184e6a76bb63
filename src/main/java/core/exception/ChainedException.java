/*
 * Unchecked exception carrying a message together with the throwable that caused it.
 */
package core.exception;

public class ChainedException extends RuntimeException {
    public ChainedException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
