/*
 * Verification outcome adding a mutable verified flag that starts false.
 */
package app.account.result;

public final class VerifiedResult extends BaseResult {

    public boolean verified = false;

    public VerifiedResult(int code, String message) {
        super(code, message);
    }

}
