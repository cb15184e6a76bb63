/*
 * Bind outcome carrying nothing beyond the base code and message.
 */
package app.account.result;

public final class BindResult extends BaseResult {

    public BindResult(int code, String message) {
        super(code, message);
    }

}
