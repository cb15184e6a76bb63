/*
 * Bridge method alveNixClose finishes the top activity that AppSession reports, then answers the
 * page. A missing activity, or any throwable while reaching or finishing it, is sent as a failure
 * with a message. Otherwise success is sent, including when the activity was already finishing or
 * destroyed.
 */
package app.alvenix.bridge.methods;

import android.app.Activity;

import app.bridge.core.BridgeAccessType;
import app.bridge.core.BridgeParams;
import app.bridge.core.BridgeType;
import app.alvenix.bridge.base.BaseBridgeMethod;
import app.session.AppSession;

public final class CloseViewMethod extends BaseBridgeMethod {
    @Override
    public void requestNetwork(BridgeParams bridgeParams, BridgeAccessType.BridgeCallback bridgeCallback, BridgeType bridgeType) {
        try {
            Activity activity = AppSession.Holder.instance.getTopActivity();
            if (activity == null) {
                BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, "activity is null", null, 5, null);
                return;
            }
            // Skipping finish() on an activity that is already going away avoids finishing it
            // twice, and the call still counts as a success.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
            BaseBridgeMethod.sendSuccessWithDefaults(this, bridgeCallback, null, 1, null);
        } catch (Throwable e) {
            BaseBridgeMethod.sendFailureWithDefaults(this, bridgeCallback, 0, e.toString(), null, 5, null);
        }
    }

    @Override
    public String getName() {
        return "alveNixClose";
    }
}
