/*
 * Bridge method alveNixOpenSchema checks first for a top activity, then for a non-empty schema
 * param, and fails the call on whichever is missing. With both present it opens nothing: it logs
 * the missing AlveNix config and sends success.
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

public final class OpenSchemaMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        Activity activity = AppSession.Holder.instance.getTopActivity();
        if (activity == null) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "activity is null", null, 5, null);
            return;
        }
        // The "" default makes an absent schema fail the same length check as an empty one.
        // Because the activity is checked first, a call missing both gets "activity is null".
        String schema = ResourceUtils.optString(bridgeParams, "schema", "");
        if (schema.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "schema is empty", null, 5, null);
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixOpenSchema";
    }
}
