/*
 * Immutable result code and message shared by the account results; isSuccess is true only for code
 * zero.
 */
package app.account.result;

public abstract class BaseResult {

    public final int code;
    public final String message;

    public BaseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
