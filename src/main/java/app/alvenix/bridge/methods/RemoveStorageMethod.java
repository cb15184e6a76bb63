/*
 * Bridge method alveNixRemoveStorage deletes the StorageDelegate item named by the key param and
 * then sends success. An empty or absent key fails the call instead.
 */
package app.alvenix.bridge.methods;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.net.storage.StorageDelegate;

public final class RemoveStorageMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        String key = ResourceUtils.optString(bridgeParams, "key", "");
        if (key.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "key is empty", null, 5, null);
            return;
        }
        StorageDelegate.INSTANCE2.removeStorageItem(key);
        // Success is sent once the removal call returns; the reply does not say whether an item
        // existed under that key.
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixRemoveStorage";
    }
}
