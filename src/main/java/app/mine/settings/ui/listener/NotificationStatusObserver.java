/*
 * Keeps the notification switch in step with the actual push state whenever the observed Resource
 * changes. Push counts as allowed only when system notifications are enabled and the push
 * preference also allows it. The switch is toggled only when its current status disagrees with
 * that result.
 */
package app.mine.settings.ui.listener;

import androidx.lifecycle.Observer;

import app.account.AccountManager2;
import app.resource.Resource;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.pages.mine.settings.SettingFragment;
import com.fenrivel.novel.pages.mine.settings.holder.NotificationHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationStatusObserver<T> implements Observer {

    public final NotificationHolder holder;

    public NotificationStatusObserver(NotificationHolder holder) {
        this.holder = holder;
    }

    public final void onChanged(Resource<Boolean> resource) {
        // A TRUE payload means the account's allowPush value is used. Null or FALSE falls back to
        // the static SettingFragment.allowPush flag.
        if (Intrinsics.areEqual(resource.data, Boolean.TRUE)) {
            NotificationHolder holder = this.holder;
            int pos = NotificationHolder.DEFAULT_VALUE;
            // An account allowPush of 2 counts as off. Any other value, with system notifications
            // on, counts as on.
            boolean allow = AppUtilsKt.areNotificationsEnabled2(holder.getContext2()) && AccountManager2.getInstance().getAllowPush() != 2;
            if (allow) {
                // Status 0 is switched on and status 1 is switched off. Each toggle is skipped
                // when the switch already matches.
                if (holder.switchButton.getCurrentStatus() == 0) {
                    holder.switchButton.turnOn();
                }
            } else {
                if (holder.switchButton.getCurrentStatus() == 1) {
                    holder.switchButton.turnOff();
                }
            }
        } else {
            NotificationHolder holder = this.holder;
            int pos = NotificationHolder.DEFAULT_VALUE;
            boolean allow = AppUtilsKt.areNotificationsEnabled2(holder.getContext2()) && SettingFragment.allowPush;
            if (allow) {
                if (holder.switchButton.getCurrentStatus() == 0) {
                    holder.switchButton.turnOn();
                }
            } else {
                if (holder.switchButton.getCurrentStatus() == 1) {
                    holder.switchButton.turnOff();
                }
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Raw-type bridge for Observer. A value that is not a Resource throws ClassCastException,
        // and a null value throws when resource.data is read.
        onChanged((Resource) o);
    }
}
