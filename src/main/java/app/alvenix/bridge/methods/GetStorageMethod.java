/*
 * Bridge method alveNixGetStorage reads one StorageDelegate item by its key param and sends it
 * back as {"value": item}. An empty or absent key fails the call. If building the JSON throws, the
 * error becomes a kotlin Result failure, which is still sent through sendSuccess but with null
 * data.
 */
package app.alvenix.bridge.methods;

import org.json.JSONObject;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.net.storage.StorageDelegate;
import app.settings.ssconfig.AppUtilsKt;

public final class GetStorageMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        String key = ResourceUtils.optString(bridgeParams, "key", "");
        if (key.length() == 0) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "key is empty", null, 5, null);
            return;
        }
        Object value = StorageDelegate.INSTANCE2.getStorageItem(key);
        Object result;
        try {
            // When the item is null, JSONObject.put stores no mapping, so the page receives an
            // empty object rather than a null value.
            result = new JSONObject().put("value", value);
        } catch (Throwable e) {
            result = AppUtilsKt.toResultFailure(e);
        }
        // A failed result is reported as null data
        sendSuccess(bridgeCallback, (JSONObject) (result instanceof kotlin.Result.Failure ? null : result));
    }

    @Override
    public String getName() {
        return "alveNixGetStorage";
    }
}
