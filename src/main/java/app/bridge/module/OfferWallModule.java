/*
 * Opens the offer wall for a web page through the asynchronous "alvenixShowOfferWall" bridge call.
 * The page's arguments are only logged. The current time in milliseconds, as a string, goes to
 * OfferWallManager together with the activity and the bridge context. The page receives a success
 * callback whether the wall opened, the activity was missing or the open threw.
 */
package app.bridge.module;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.image.LogUtils2;
import app.reward.offerwall.OfferWallManager;

import org.json.JSONObject;

public final class OfferWallModule {
    public static final OfferWallModule instance = new OfferWallModule();

    @BridgeMethod(value = "alvenixShowOfferWall", privilege = "protected", sync = "ASYNC")
    public final void alvenixShowOfferWall(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        LogUtils2.debugLog("UgAd-offerwall", "OfferWallModule.alvenixShowOfferWall: content=" + content + " ");
        Activity act = bridgeContext.getActivity();
        if (act != null) {
            try {
                LogUtils2.debugLog("UgAd-offerwall", "OfferWallModule.alvenixShowOfferWall: dispatchAction now ");
                // The id is the wall-clock millisecond count, so two calls made in the same
                // millisecond receive the same id.
                OfferWallManager.openOfferWall(String.valueOf(System.currentTimeMillis()), act, bridgeContext);
            } catch (Throwable e) {
                Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
            }
        } else {
            LogUtils2.debugLog("UgAd-offerwall", "OfferWallModule.alvenixShowOfferWall: 32 ");
        }

        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
