/*
 * Bridge method alveNixCopyToClipboard checks its input and then answers without copying. An empty
 * or absent text param fails first, then a missing top activity. With both present, it logs that
 * the AlveNix config is missing and sends success.
 */
package app.alvenix.bridge.methods;

import android.app.Activity;
import android.util.Log;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.session.AppSession;

public final class CopyToClipboardMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // The "" default makes an absent text fail the same length check as an empty one.
        String text = ResourceUtils.optString(bridgeParams, "text", "");
        if (text.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "text is null", null, 5, null);
            return;
        }
        // The activity is only checked, not used, but a null one still ends the call with a
        // failure before the log line.
        Activity activity = AppSession.Holder.instance.getTopActivity();
        if (activity == null) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "context is null", null, 5, null);
            return;
        }
        // As in AlveNixClipboardBridge: the text is not copied without the AlveNix config.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixCopyToClipboard";
    }
}
