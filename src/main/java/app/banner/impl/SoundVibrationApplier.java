/*
 * Adds sound, vibration and a custom sound URI to a built Notification according to the flags in
 * the notification body.
 */
package app.banner.impl;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;

import lib.push.app.banner.api.SoundHandler;
import app.push.service.PushServiceLocator;
import app.push.settings.SettingsManager;

import com.bytedance.android.service.manager.push.notification.NotificationBody;
import com.bytedance.push.settings.PushOnlineSettings;

public class SoundVibrationApplier implements SoundHandler {

    /**
     * This is computed once, when the object is built, so later changes to the online settings do
     * not reach this instance.
     */
    public boolean soundEnabled = SettingsManager.getSettings(PushServiceLocator.getInstance().getPushService().getConfiguration().context, PushOnlineSettings.class).x() > 0;

    @Override
    public void applyAlert(Context context, Notification notification, NotificationBody body) {
        // A null notification is skipped, so the method makes no change in that case.
        if (notification == null) {
            return;
        }

        if (body.useSound) {
            // The bit set here is Notification.DEFAULT_SOUND; the OR keeps any default flags
            // already set.
            notification.defaults |= 1;
        }

        if (body.useVibrator) {
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService(
                        Context.AUDIO_SERVICE);
                int ringerMode = audioManager.getRingerMode();
                // Vibration is added only in vibrate or normal ringer mode, so a phone set to
                // silent stays still.
                if (ringerMode == AudioManager.RINGER_MODE_VIBRATE
                        || ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A null sound URI leaves any existing notification sound unchanged.
        if (body.sound != null) {
            notification.sound = body.sound;
        }
    }
}
