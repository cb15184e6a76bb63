// Stand-in for the UG lite kit's common bridge method of Spark pages; the kit is not here, so every call answers it is not available.
package lib.sdk.ug.modules.luckycat.lite.spark.bridge.methods;

import app.alvenix.bridge.base.BaseBridgeMethod;
import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;

public final class CommonBridgeMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        onFailure(bridgeCallback, 0, getName() + " is not available", null);
    }

    @Override
    public String getName() {
        return "CommonBridgeMethod";
    }
}
