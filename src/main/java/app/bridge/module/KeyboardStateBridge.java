/*
 * Shows or hides the soft keyboard for the calling activity according to the page's state
 * parameter, and returns success synchronously.
 */
package app.bridge.module;

import android.app.Activity;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardStateBridge {

    public static final KeyboardStateBridge instance = new KeyboardStateBridge();


    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "changeKeyBoardState")
    public final BridgeResult changeState(@BridgeContext IBridgeContext bridgeContext,
                                          @BridgeParam("__all_params__") JSONObject content) {
        String isOn = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "state");
        // With no activity nothing changes, yet success is still returned below.
        Activity activity = bridgeContext.getActivity();
        if (activity != null) {
            // 1:显示，0:隐藏
            if (Intrinsics.areEqual(isOn, "1")) {
                // Only the exact string "1" reaches toggleKeyboard; "0", a missing state or any
                // other value such as "true" falls through to hideKeyboard.
                AppUtils.toggleKeyboard(activity);
            } else {
                AppUtils.hideKeyboard(activity);
            }
        }

        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
