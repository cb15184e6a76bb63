/*
 * Settings row for the notification switch. It holds the refresh-state live data and the switch
 * button's label text.
 */
package app.mine.menu.items;

import android.content.Context;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchItem extends MineBaseItem {

    public final StatusMutableLiveData<Boolean> refreshState;

    public final String switchButtonText;

    public NotificationSwitchItem(Context context, StatusMutableLiveData<Boolean> refreshStateLiveData) {
        // Goes through the two-argument base constructor, which ignores both arguments.
        super(null, 1);
        // A null live data throws, while a null context only leaves the label null.
        Intrinsics.checkNotNullParameter(refreshStateLiveData, "refreshStateLiveData");
        this.refreshState = refreshStateLiveData;
        this.switchButtonText = context!=null?context.getString(R.string.settings_notification_switch_btn):null;
    }
}
