/*
 * Unchecked exception built from a message alone, with no cause attached.
 */
package core.exception;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
