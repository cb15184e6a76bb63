/*
 * Validates a toast call, failing when content is empty, and otherwise writes an error-level log
 * line and reports success with no result data.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;

public final class ShowToast extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // Absent content defaults to the empty string, so a missing key and an empty value fail
        // the same way.
        String content = ResourceUtils.optString(bridgeParams, "content", "");
        ResourceUtils.optInt(bridgeParams, "duration", 200);
        ResourceUtils.optString(bridgeParams, "type", "");
        if (content.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "content is empty", null, 5, null);
            return;
        }
        // The content itself is neither shown nor logged; the logged line is fixed.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixToast";
    }
}
