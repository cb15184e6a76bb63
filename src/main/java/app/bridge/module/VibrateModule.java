/*
 * Handles the synchronous bridge call vibrate through the method setBookDislike. It reads
 * milliseconds, vibrates the device for that long when the value is positive and a Vibrator
 * service is present, and returns a success result with no data.
 */
package app.bridge.module;

import android.os.Vibrator;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.baselib.base.BaseApplication;

import org.json.JSONObject;

public final class VibrateModule {
    public final static VibrateModule instance = new VibrateModule();

    @BridgeMethod(value = "vibrate", privilege = "protected", sync = "SYNC")
    public final BridgeResult setBookDislike(@BridgeContext IBridgeContext bridgeContext,
                           @BridgeParam("__all_params__") JSONObject content) {
        // The value is read with optInt and widened to long, so it is limited to the int range,
        // and a missing key gives 0, which skips the vibration.
        long v = content.optInt("milliseconds");
        if (v > 0L) {
            Object result;
            Object it = BaseApplication.context().getSystemService("vibrator");
            if (!(it instanceof Vibrator)) {
                it = null;
            }

            result = (Vibrator)it;
            if (result != null) {
                ((Vibrator)result).vibrate(v);
            }
        }

        BridgeResult.Companion ct = BridgeResult.Companion;

        return ct.createSuccessResult(null, "success");
    }
}
