/*
 * Reacts only to changes in connectivity: when it reconnects while no task is running it resumes
 * installation, and it then stores the new state.
 */
package app.splitinstall;

import app.image.LogUtils2;
import app.util2.AppUtils;

public final class NetworkChangeListener implements app.image.NetworkChangeListener {
    public final FeatureInstallManager manager;

    public NetworkChangeListener(FeatureInstallManager featureInstallManager) {
        this.manager = featureInstallManager;
    }

    @Override // app.image.NetworkStateListener
    public void onNetworkChanged(boolean connected) {
        // Compared with the stored state before that state is updated, so repeated reports of the
        // same state do nothing.
        if (connected != this.manager.netConnected) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.concatBoolean("onNetworkConnect=", connected));
            if (connected && this.manager.getRunningTask() == null) {
                FeatureInstallManager.resumeInstallTask(this.manager);
            }
            this.manager.netConnected = connected;
        }
    }
}
