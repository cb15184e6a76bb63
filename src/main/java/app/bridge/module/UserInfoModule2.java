/*
 * Answers the synchronous "getUserInfo" bridge call with the current account's details as a JSON
 * object. Login status decides only whether is_login is 1 and whether user_id and is_author are
 * added. Name, email, avatar, login_by and age_range are written in either case, from the same
 * user model and account delegate.
 */
package app.bridge.module;

import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.base.BaseApplication;

import app.account.AccountDelegate;
import app.account.AccountManager3;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoModule2 {
    public static final UserInfoModule2 instance = new UserInfoModule2();

    @BridgeMethod(value = "getUserInfo", privilege = "protected", sync = "SYNC")
    public final BridgeResult getUserInfo(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        BridgeResult.Companion companion = BridgeResult.Companion;
        AccountManager3 accountManager = AccountDelegate.accountManager;
        JSONObject userInfo = new JSONObject();
        if (!accountManager.isLogin()) {
            userInfo.put("is_login", 0);
        } else {
            userInfo.put("is_login", 1);
            userInfo.put("user_id", String.valueOf(accountManager.userModel.userId));
            userInfo.put("is_author", accountManager.userModel.isAuthor ? 1 : 0);
        }
        // JSONObject.put with a null value removes the key, so a missing name, email or avatar is
        // absent from the result rather than sent as null.
        userInfo.put("name", accountManager.userModel.userName);
        // The email is read from the account SDK delegate, not from the user model.
        String userEmail = BDAccountDelegate.instance(BaseApplication.getAppContext()).getUserEmail();
        userInfo.put("email", userEmail);
        userInfo.put("avatar", accountManager.userModel.avatarUrl);
        userInfo.put("login_by", accountManager.toPlatformName(accountManager.userModel.loginBy));
        userInfo.put("age_range", accountManager.userModel.ageRange.getValue());
        return companion.createSuccessResult(userInfo, "success");
    }
}
