package app.main.biz.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.ui.dialog.QueueDialog;

/**
 * The queued dialog that asks for the notification permission; the shelf's widget guide waits
 * while one is showing.
 */
public class NotificationPermissionDialog extends QueueDialog {

    public NotificationPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
