package app.consent.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.fenrivel.baselib.base.AbsActivity;

/**
 * Waits for the return from the system notification settings started with requestCode, then tells
 * the callback whether the app's notifications are now enabled. Used once: the activity drops it
 * after the first result.
 */
public final class NotificationSettingsResultHandler extends AbsActivity.ResultListenerAdapter {
    private final int requestCode;
    private final Activity activity;
    private final PermissionResultCallback callback;

    public NotificationSettingsResultHandler(int requestCode, Activity activity, PermissionResultCallback callback) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        boolean enabled;
        try {
            enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        } catch (Exception e) {
            enabled = false;
        }
        callback.onResult(enabled);
    }
}
