/*
 * Email outcome adding a mutable account string that starts empty.
 */
package app.account.result;

public final class EmailResult extends BaseResult {

    public String account = "";

    public EmailResult(int code, String message) {
        super(code, message);
    }

}
