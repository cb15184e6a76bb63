/*
 * User info outcome whose userInfo entity stays null until a caller assigns it.
 */
package app.account.result;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public final class UserInfoResult extends BaseResult {

    public IBDAccountUserEntity userInfo;

    public UserInfoResult(int code, String message) {
        super(code, message);
    }
}
