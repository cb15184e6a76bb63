package app.lib.net.client.core.request.impl.error;

import java.io.IOException;

/** A failed request of the network client, with the client's error code and its internal code. */
public class CronetIOException extends IOException {
    public final int errorCode;
    public final int internalErrorCode;

    public CronetIOException(String message, int errorCode, int internalErrorCode) {
        super(message);
        this.errorCode = errorCode;
        this.internalErrorCode = internalErrorCode;
    }
}
