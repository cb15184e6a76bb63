/*
 * Bridge method alveNixFinishLoading does no loading work: it logs that the AlveNix config is
 * missing and answers with success, ignoring the params and bridge type.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;

public final class FinishLoadingMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixFinishLoading";
    }
}
