/*
 * Bridge method answering alveNixAppInfo: it logs that the AlveNix config is missing and replies
 * with success carrying the JSON made from an empty map, so the page gets no app info.
 */
package app.alvenix.bridge.methods;

import android.util.Log;

import java.util.HashMap;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;
import push.util.PushUtils;

public final class AppInfoMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // Nothing is ever put here, so PushUtils.toJSON is handed an empty map.
        HashMap<String, String> info = new HashMap<>();
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        sendSuccess(bridgeCallback, PushUtils.toJSON(info));
    }

    @Override
    public String getName() {
        return "alveNixAppInfo";
    }
}
