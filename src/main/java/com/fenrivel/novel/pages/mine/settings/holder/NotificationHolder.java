/*
 * Binds a NotificationSwitchItem row. It sets the title, attaches a NotificationSwitchListener to
 * the switch and, when the context is a SettingActivity, observes the item's refreshState with
 * that activity as owner. The observed model and its observer are remembered as a pair, so the
 * next bind removes the earlier observer before adding a new one.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mine.menu.items.NotificationSwitchItem;
import app.mine.settings.ui.listener.NotificationStatusObserver;
import app.mine.settings.ui.listener.NotificationSwitchListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.SettingActivity;
import com.fenrivel.novel.widget.button.SwitchButton;

import ebooks.reader.mytopia.R;

public final class NotificationHolder extends AbsRecyclerViewHolder {
    public TextView titleView;

    public SwitchButton switchButton;
    public final String logTag = "NotificationUtils-Holder";

    /**
     * Set together with boundObserver, and only after a bind that observed; both are null
     * otherwise.
     */
    private NotificationSwitchItem boundModel;
    private NotificationStatusObserver boundObserver;

    @Override
    public void bindData(Object data, int position) {
        NotificationSwitchItem model = (NotificationSwitchItem) data;
        // Null data is ignored and any existing observation stays in place.
        if (model != null) {
            if (this.boundModel != null && this.boundObserver != null) {
                // Without this removal, a holder reused for another item would keep reacting to
                // the old item's refreshState.
                this.boundModel.refreshState.removeObserver(this.boundObserver);
            }
            this.boundModel = null;
            this.boundObserver = null;
            this.titleView.setText(model.switchButtonText);
            this.switchButton.setOnSwitchChangeListener(new NotificationSwitchListener(this));
            Context context = getContext2();
            // Any context that isn't a SettingActivity leaves the row unobserved, with both bound
            // fields null.
            SettingActivity activity = context instanceof SettingActivity ? (SettingActivity) context : null;
            if (activity != null) {
                NotificationStatusObserver observer = new NotificationStatusObserver<>(this);
                model.refreshState.observe(activity, observer);
                this.boundModel = model;
                this.boundObserver = observer;
            }

        }
    }

    public NotificationHolder(ViewGroup group) {
        super(LayoutInflater.from(group != null ? group.getContext() : null)
                .inflate(R.layout.notification_settings_item, group, false));

        View title = this.itemView.findViewById(com.appsflyer.R.id.title);
        this.titleView = (TextView) title;
        View switchView = this.itemView.findViewById(R.id.notification_switch);
        this.switchButton = (SwitchButton) switchView;
    }

    public static final int DEFAULT_VALUE = 0;
}
