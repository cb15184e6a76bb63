/*
 * Answers the page's updateUserInfo call by asking AccountDelegate to update user info with
 * default arguments, then logs the call and returns success synchronously.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.account.AccountDelegate;
import app.image.LogUtils2;

public final class UserInfoModule {

    public static final UserInfoModule INSTANCE = new UserInfoModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "updateUserInfo")
    public final BridgeResult updateUserInfo(@BridgeContext IBridgeContext bridgeContext) {
        // mask 7: every argument takes its default value
        AccountDelegate.updateUserInfo$default(AccountDelegate.INSTANCE, false, null, false, 7);
        LogUtils2.infoLogAlt("UpdateUserInfoModule", "updateUserInfo");
        // The reply carries no data and does not depend on the update's result.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
