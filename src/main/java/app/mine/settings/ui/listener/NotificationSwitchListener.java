/*
 * Decides whether a tap on the notification switch may go through. If the system notification
 * setting differs from the requested state, it opens the notification settings and intercepts the
 * tap. Otherwise it syncs the account's allowPush value and lets the tap proceed.
 */
package app.mine.settings.ui.listener;

import android.app.Activity;

import app.account.AccountManager2;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.mine.settings.holder.NotificationHolder;
import com.fenrivel.novel.widget.button.SwitchButton;

public final class NotificationSwitchListener extends SwitchButton.SwitchChangeListener {

    public final NotificationHolder holder;

    public NotificationSwitchListener(NotificationHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldIntercept(boolean clicked) {
        Activity activity = ShareUtils.findActivity(holder.getContext2());
        // Without an AbsActivity host, nothing is done and the tap is not intercepted.
        if (activity != null) {
            AbsActivity fragment = null;
            if (activity instanceof AbsActivity) {
                fragment = (AbsActivity) activity;
            }
            if (fragment != null) {
                // Returning true here leaves the switch to be set later by
                // NotificationPermissionCallback or reset by PushUpdateCallback.
                if (AppUtilsKt.areNotificationsEnabled2(fragment) != clicked) {
                    NotificationHolder fragment2 = this.holder;
                    AppUtilsKt.openNotificationSettings(fragment, new NotificationPermissionCallback(clicked, fragment2), new PushUpdateCallback(clicked, fragment2));
                    return true;
                } else {
                    // On maps to 1 and off maps to 2. When the account already holds that value,
                    // no request is sent.
                    short allowPush = (short) (clicked ? 1 : 2);
                    if (AccountManager2.getInstance().getAllowPush() == allowPush) return false;
                    // The request is sent but false is still returned, so the switch flips at
                    // once. PushUpdateRetryCallback turns it back off if enabling fails.
                    AccountManager2.getInstance().setAllowPush(allowPush, new PushUpdateRetryCallback(clicked, this.holder));
                }
            }
        }
        return false;
    }

    @Override
    public void onStatusChanged(boolean on) {

    }

}
