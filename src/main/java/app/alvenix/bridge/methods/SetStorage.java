/*
 * Stores a key and string value through StorageDelegate with an expiry, failing only when key is
 * empty; a missing value is stored as the empty string.
 */
package app.alvenix.bridge.methods;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.net.storage.StorageDelegate;

public final class SetStorage extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        String key = ResourceUtils.optString(bridgeParams, "key", "");
        String value = ResourceUtils.optString(bridgeParams, "value", "");
        // Read as an int and widened to long; an absent expired gives 0.
        long expired = ResourceUtils.optInt(bridgeParams, "expired", 0);
        if (key.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "key is empty", null, 5, null);
            return;
        }
        // Every negative expiry collapses to -1, e.g. -5 becomes -1, while 0 and positive values
        // pass through unchanged.
        if (expired < 0L) {
            expired = -1L;
        }
        StorageDelegate.INSTANCE.put(key, value, expired);
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        return "alveNixSetStorage";
    }
}
