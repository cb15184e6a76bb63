// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.exception), which no registry
// serves. A download failure: an error code and a message.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    private final int errorCode;

    // The code and the message, as the download code reads them.
    public int a_4;
    public String b_4;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.a_4 = errorCode;
        this.b_4 = message;
    }

    public BaseException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.a_4 = errorCode;
        this.b_4 = cause != null ? cause.toString() : null;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
