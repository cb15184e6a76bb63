/*
 * An SdkException subtype constructed either with no message or with a message through
 * SdkException(String).
 */
package app.sdk.core;

public final class ValidationException extends SdkException {
    public static final long serialVersionUID = 1L;

    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
    }
}
