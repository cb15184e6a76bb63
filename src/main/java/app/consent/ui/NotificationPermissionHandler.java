/*
 * Receives activity results for a notification settings request and reports whether the app's
 * notifications are now enabled. The answer is read from NotificationManagerCompat when the result
 * arrives. The result code is only logged and the returned intent is ignored.
 */
package app.consent.ui;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import app.image.LogUtils2;

import com.fenrivel.baselib.base.AbsActivity;

public class NotificationPermissionHandler implements AbsActivity.ActivityResultListener {
    public final int requestCode;
    public final AbsActivity activity;
    public final PermissionResultCallback callback;

    public NotificationPermissionHandler(int requestCode, AbsActivity activity, PermissionResultCallback callback) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode2, @Nullable Intent data) {
        LogUtils2.infoLogAlt("NotificationUtils", "gotoSet -> onActivityResult requestCode=" + this.requestCode + " requestCode2=" + requestCode2 + " resultCode2=" + resultCode2);
        // Results for other request codes are logged but otherwise ignored.
        if (requestCode2 == this.requestCode) {
            boolean gotSetPermission = NotificationManagerCompat.from(this.activity).areNotificationsEnabled();
            LogUtils2.infoLogAlt("NotificationUtils", "gotoSet -> onActivityResult permission=" + gotSetPermission);
            PermissionResultCallback permissionResultCallback = this.callback;
            // The callback may be null, in which case the permission state is only logged.
            if (permissionResultCallback != null) {
                permissionResultCallback.onResult(gotSetPermission);
            }
        }
    }
}
