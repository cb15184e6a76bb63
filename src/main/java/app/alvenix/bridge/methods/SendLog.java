/*
 * Validates a log call, requiring non-empty tag and message, then writes one fixed error-level
 * line and reports success with no result data.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;

public final class SendLog extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        ResourceUtils.optInt(bridgeParams, "level", 3);
        String tag = ResourceUtils.optString(bridgeParams, "tag", "");
        String message = ResourceUtils.optString(bridgeParams, "message", "");
        // Starts true and is cleared only when message has at least one character.
        boolean messageEmpty = true;
        // Tag is checked first, so a call with both tag and message empty fails with "tag is
        // empty".
        if (tag.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "tag is empty", null, 5, null);
            return;
        }
        if (!(message.length() == 0)) {
            messageEmpty = false;
        }
        if (messageEmpty) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "message is empty", null, 5, null);
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixSendALog";
    }
}
