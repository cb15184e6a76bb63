/*
 * Connects app foreground and background events to FeatureInstallManager. Entering the background
 * clears its inForeground flag. Entering the foreground may resume the install queue, then sets
 * the flag.
 */
package app.splitinstall;

import app.image.LogUtils2;
import app.lifecycle2.AppLifecycleMonitor;

public final class AppStateListener implements AppLifecycleMonitor.ForegroundStateListener {
    public final FeatureInstallManager delivery;

    public AppStateListener(FeatureInstallManager delivery) {
        this.delivery = delivery;
    }

    @Override
    public void onEnterForeground() {
        LogUtils2.infoLogAlt("aab-delivery", "app enter foreground");
        // Resumes only on a real background-to-foreground change with no install running. The flag
        // is set after the resume call.
        if (!this.delivery.inForeground && this.delivery.getRunningTask() == null) {
            FeatureInstallManager.resumeInstallTask(this.delivery);
        }
        this.delivery.inForeground = true;
    }

    @Override
    public void onEnterBackground() {
        LogUtils2.infoLogAlt("aab-delivery", "app enter background");
        this.delivery.inForeground = false;
    }
}
