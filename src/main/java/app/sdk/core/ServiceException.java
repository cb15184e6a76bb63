/*
 * An SdkException subtype built only from a message, through SdkException(String).
 */
package app.sdk.core;

public final class ServiceException extends SdkException {
    public static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
