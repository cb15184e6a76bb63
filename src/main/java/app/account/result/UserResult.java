/*
 * User outcome whose user entity stays null until a caller assigns it.
 */
package app.account.result;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public final class UserResult extends BaseResult {

    public IBDAccountUserEntity user;

    public UserResult(int code, String message) {
        super(code, message);
    }
}
