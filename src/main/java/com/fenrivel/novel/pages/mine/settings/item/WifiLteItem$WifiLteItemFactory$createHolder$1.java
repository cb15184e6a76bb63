/*
 * Binds a switch row whose state mirrors WeakNetOptManager.isWifiLteSwitchOn. The title and
 * subtitle come from fixed string resources. The switch is turned on or off to match the stored
 * state before a WifiLteSwitchListener for this holder and item is attached.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.view.View;
import android.widget.TextView;

import novel.weaknetopt.WeakNetOptManager;
import app.mine.menu.items.WifiLteSwitchListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.widget.button.SwitchButton;

import ebooks.reader.mytopia.R;

public final class WifiLteItem$WifiLteItemFactory$createHolder$1 extends AbsRecyclerViewHolder {
    public final WifiLteItem item;
    public final TextView titleView;
    public final TextView subTitleView;

    public final SwitchButton notificationSwitch;

    public boolean enabled = true;

    public WifiLteItem$WifiLteItemFactory$createHolder$1(View view, WifiLteItem item) {
        super(view);
        this.item = item;
        this.titleView = (TextView)this.itemView.findViewById(com.appsflyer.R.id.title);
        this.subTitleView = (TextView)this.itemView.findViewById(R.id.sub_title);
        this.notificationSwitch = (SwitchButton)this.itemView.findViewById(R.id.notification_switch);
    }

    @Override
    public void bindData(Object data, int position) {
        // getContext2 must return a context here, because the result is used without a null check.
        this.titleView.setText(this.getContext2().getString(R.string.settings_switch_mobile_content1));
        this.subTitleView.setText(this.getContext2().getString(R.string.settings_switch_mobile_content2));
        if (WeakNetOptManager.INSTANCE.isWifiLteSwitchOn()) {
            this.notificationSwitch.turnOn();
        } else {
            this.notificationSwitch.turnOff();
        }

        // The listener is attached after the switch has been set, and a new one is created on
        // every bind with this holder and item.
        this.notificationSwitch.setOnSwitchChangeListener(new WifiLteSwitchListener(this, this.item));
    }
}
