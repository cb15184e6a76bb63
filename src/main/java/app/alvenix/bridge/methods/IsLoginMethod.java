/*
 * Bridge method alveNixIsLogin reports the user as logged out. After logging the missing AlveNix
 * config, it sends success with {"is_login": 0}. If building that object throws, the error becomes
 * a kotlin Result failure, and success is sent with null data instead.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import org.json.JSONObject;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.settings.ssconfig.AppUtilsKt;

public final class IsLoginMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        Object result;
        try {
            JSONObject json = new JSONObject();
            Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
            // JSONObject.put returns the same object, so result is json itself with the one field
            // set.
            result = json.put("is_login", 0);
        } catch (Throwable e) {
            result = AppUtilsKt.toResultFailure(e);
        }
        // A failed result is reported as null data
        sendSuccess(bridgeCallback, (JSONObject) (result instanceof kotlin.Result.Failure ? null : result));
    }

    @Override
    public String getName() {
        return "alveNixIsLogin";
    }
}
