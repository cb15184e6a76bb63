/*
 * Answers a user-info call with a JSON object whose user_id, sec_user_id, avatar and nick_name are
 * all empty strings, after writing an error-level log line.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import org.json.JSONObject;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.settings.ssconfig.AppUtilsKt;

public final class UserInfo extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // The log line comes first, so it is written even if building the result fails.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        // Typed Object because it holds either the JSON object or the failure value from
        // toResultFailure.
        Object result = null;
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("user_id", "");
            userInfo.put("sec_user_id", "");
            userInfo.put("avatar", "");
            userInfo.put("nick_name", "");
            result = userInfo;
        } catch (Throwable e) {
            result = AppUtilsKt.toResultFailure(e);
        }
        // A failed result is reported as null data
        sendSuccess(bridgeCallback, (JSONObject) (result instanceof kotlin.Result.Failure ? null : result));
    }

    @Override
    public String getName() {
        return "alveNixUserInfo";
    }
}
