/*
 * A login outcome as a numeric code and message, handed straight to BaseResult.
 */
package app.account;

import app.account.result.BaseResult;

public class LoginResultCode extends BaseResult {
    public LoginResultCode(int code, String message) {
        super(code, message);
    }
}
