/*
 * Handles the asynchronous bridge call alvenixStartVibrate. It reads a duration in milliseconds,
 * logs it, and vibrates the device for that long when the duration is positive and a Vibrator
 * service is available. It always calls back a success result with no data.
 */
package app.bridge.module;

import android.os.Vibrator;

import app.image.LogUtils2;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.base.BaseApplication;

import org.json.JSONObject;

/**
 * startVibrate : 手机震动
 *
 */
public final class StartVibrateModule {
    public final static StartVibrateModule instance = new StartVibrateModule();

    @BridgeMethod(value = "alvenixStartVibrate", privilege = "protected", sync = "ASYNC")
    public final void startVibrate(@BridgeContext IBridgeContext bridgeContext,
        @BridgeParam("__all_params__") JSONObject content) {
        long duration = content.optLong("duration", 0L);
        String msg = "jsb:alvenixStartVibrate, duration=" + duration;
        LogUtils2.infoLogAlt("AlveNixStartVibrateModule", msg);

        // A missing, zero or negative duration skips the vibration but still answers the page.
        if (duration > 0L) {
            Object service = BaseApplication.context().getSystemService("vibrator");
            // The instanceof check turns a missing or unexpected service into null, so vibrate is
            // only reached with a real Vibrator.
            if (!(service instanceof Vibrator)) {
                service = null;
            }
            Vibrator v = (Vibrator)service;
            if (v != null) {
                ((Vibrator)service).vibrate(duration);
            }
        }
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
