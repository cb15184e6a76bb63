/*
 * Third-party outcome carrying nothing beyond the base code and message.
 */
package app.account.result;

public final class ThirdPartyResult extends BaseResult {

    public ThirdPartyResult(int code, String message) {
        super(code, message);
    }
}
