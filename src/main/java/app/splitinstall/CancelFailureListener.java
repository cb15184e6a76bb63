/*
 * Logs the error when a Play Core cancel-install request started by
 * FeatureInstallManager.cancelInstall fails.
 */
package app.splitinstall;

import app.image.LogUtils2;
import app.util2.AppUtils;

public final class CancelFailureListener implements com.google.android.play.core.tasks.OnFailureListener {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final CancelFailureListener INSTANCE = new CancelFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        LogUtils2.infoLogAlt("aab-delivery", AppUtils.concatException("cancelInstall api err:", exc));
    }
}
