/*
 * Unchecked exception with a public numeric code; message "fail" and code 7 become
 * "fail:[code:7]".
 */
package core.exception;

public class CodedException extends RuntimeException {
    public int code;

    public CodedException(int code, String message, Throwable throwable) {
        super(message + ":[code:" + code + "]", throwable);
        this.code = code;
    }
}
