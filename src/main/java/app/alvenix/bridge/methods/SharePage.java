/*
 * Handles a page-share call with the same steps as Share: non-null entries of the optional data
 * map are copied into a JSON object, an error-level line is logged, and success is reported with
 * no result data.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.gecko.resource.ResourceUtils;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.settings.ssconfig.AppUtilsKt;

public final class SharePage extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        JSONObject shareData = new JSONObject();
        // Reading and copying are wrapped together, so a failure part way leaves the entries
        // copied so far and the call still reports success.
        try {
            BridgeParams dataMap = ResourceUtils.optMap(bridgeParams, "data", null, 2);
            if (dataMap != null) {
                Map<String, Object> dataValues = dataMap.toMap();
                if (dataValues != null) {
                    for (Map.Entry<String, Object> entry : dataValues.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value != null) {
                            shareData.put(key, value);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            AppUtilsKt.toResultFailure(e);
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
    }

    @Override
    public String getName() {
        // The returned name is the only difference between this class and Share.
        return "alveNixSharePage";
    }
}
