/*
 * Applies the outcome of a notification permission request to the switch, but only when the
 * outcome matches the state the user asked for.
 */
package app.mine.settings.ui.listener;

import app.consent.ui.PermissionResultCallback;

import com.fenrivel.novel.pages.mine.settings.holder.NotificationHolder;

public final class NotificationPermissionCallback implements PermissionResultCallback {
    public final boolean clicked;
    public final NotificationHolder holder;

    public NotificationPermissionCallback(boolean clicked, NotificationHolder holder) {
        this.clicked = clicked;
        this.holder = holder;
    }

    @Override
    public final void onResult(boolean success) {
        // With clicked and success both true, the switch turns on, and with both false it turns
        // off. A mismatch leaves the switch unchanged.
        if (success == clicked) {
            if (success) {
                holder.switchButton.turnOn();
            } else {
                holder.switchButton.turnOff();
            }
        }
    }
}
