/*
 * Login outcome carrying nothing beyond the base code and message.
 */
package app.account.result;

public final class LoginResult extends BaseResult {

    public LoginResult(int code, String message) {
        super(code, message);
    }

}
