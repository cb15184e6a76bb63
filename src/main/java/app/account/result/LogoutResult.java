/*
 * Logout outcome carrying nothing beyond the base code and message.
 */
package app.account.result;

public final class LogoutResult extends BaseResult {

    public LogoutResult(int code, String message) {
        super(code, message);
    }
}
