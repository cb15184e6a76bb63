/*
 * Bridge method alveNixLogin replies only when there is no top activity, and then with a failure.
 * When an activity is present, it logs the missing AlveNix config and returns, so the callback is
 * not called and the page gets no answer.
 */
package app.alvenix.bridge.methods;

import android.app.Activity;
import android.util.Log;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.session.AppSession;

public final class LoginMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        // The activity is checked but never passed on; its presence only decides whether a failure
        // is sent.
        Activity activity = AppSession.Holder.instance.getTopActivity();
        if (activity == null) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "activity is null.", null, 5, null);
            return;
        }
        // As in UserBridge.login: without the AlveNix config no login starts and no answer is sent.
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
    }

    @Override
    public String getName() {
        return "alveNixLogin";
    }
}
