package app.common.network.http;

import java.io.IOException;

/** A failed network call with the error code that getErrorCode reports for it. */
public class NetworkException extends IOException {
    private final int errorCode;

    public NetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
