/*
 * Answers the page's user calls with fixed, logged-out values. User info comes back with four
 * empty strings, is-login with 0, and login as an error. No state is read or kept, so the results
 * are the same on every call.
 */
package app.alvenix.bridge;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ssconfig.AppUtilsKt;

public final class UserBridge {
    @BridgeMethod(value = "alveNixUserInfo", sync = "ASYNC")
    public final void getUserInfo(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        Object result;
        try {
            JSONObject json = new JSONObject();
            // Each field is an empty string, so the page sees all four keys present but blank, for
            // example {"user_id":"","sec_user_id":"","avatar":"","nick_name":""}.
            result = json.put("user_id", "")
                    .put("sec_user_id", "")
                    .put("avatar", "")
                    .put("nick_name", "");
        } catch (Throwable th) {
            result = AppUtilsKt.toResultFailure(th);
        }
        // a failed JSON build is reported as success without data
        JSONObject jsonObject = (JSONObject) (result instanceof Result.Failure ? null : result);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(jsonObject, "success"));
    }

    @BridgeMethod(value = "alveNixLogin", sync = "ASYNC")
    public final void login(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("data") JSONObject data
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // The activity is checked first, so without one the page gets "activity is null." (with a
        // trailing full stop, unlike the other bridges) instead of the config error.
        Activity activity = bridgeContext.getActivity();
        if (activity == null) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "activity is null.", null));
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        // Unlike the other logging calls, login replies with an error that carries the logged
        // message, so the page gets a failure instead of success.
        bridgeContext.callback(BridgeResult.Companion.createErrorResult(
                "AlveNixConfig is null, you may not init.", null));
    }

    @BridgeMethod(value = "alveNixIsLogin", sync = "ASYNC")
    public final void isLogin(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Object result;
        try {
            JSONObject json = new JSONObject();
            Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
            // is_login is sent as the integer 0 rather than as a JSON boolean.
            result = json.put("is_login", 0);
        } catch (Throwable th) {
            result = AppUtilsKt.toResultFailure(th);
        }
        // a failed JSON build is reported as success without data
        JSONObject jsonObject = (JSONObject) (result instanceof Result.Failure ? null : result);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(jsonObject, "success"));
    }
}
