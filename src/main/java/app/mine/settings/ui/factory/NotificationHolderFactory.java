/*
 * Creates a new NotificationHolder on each createViewHolder call for rows that show a
 * NotificationSwitchItem. The holder is built around the parent group passed in.
 */
package app.mine.settings.ui.factory;

import android.view.ViewGroup;

import app.mine.menu.items.NotificationSwitchItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.holder.NotificationHolder;

public final class NotificationHolderFactory extends BaseHolderFactory<NotificationSwitchItem> {

    @Override
    public AbsRecyclerViewHolder<NotificationSwitchItem> createViewHolder(ViewGroup view) {
        return new NotificationHolder(view);
    }
}
