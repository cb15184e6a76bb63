/*
 * Register outcome carrying nothing beyond the base code and message.
 */
package app.account.result;

public final class RegisterResult extends BaseResult {

    public RegisterResult(int code, String message) {
        super(code, message);
    }

}
