/*
 * Runnable that ActivityStartListener queues when an activity starts in the foreground. It reads
 * PushOnlineSettings through SettingsManager using the listener's context, and clears the red
 * badge count only when the settings exist and K() returns true.
 */
package app.push.badge;

import app.push.settings.SettingsManager;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.push.settings.PushOnlineSettings;

public class BadgeClearTask implements Runnable {
    public final ActivityStartListener listener;

    public BadgeClearTask(ActivityStartListener activityStartListener) {
        this.listener = activityStartListener;
    }

    @Override
    public void run() {
        PushOnlineSettings settings = SettingsManager.getSettings(listener.context, PushOnlineSettings.class);
        if (settings != null && settings.K()) {
            PushServiceManager.get().getIRedBadgeExternalService().removeCount(listener.context);
        }
    }
}
