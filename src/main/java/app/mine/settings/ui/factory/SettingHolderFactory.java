/*
 * Creates a new SettingHolder around the given parent group each time a MineMenuItem row needs a
 * view holder.
 */
package app.mine.settings.ui.factory;

import android.view.ViewGroup;

import app.mine.menu.items.MineMenuItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

public final class SettingHolderFactory extends BaseHolderFactory<MineMenuItem> {

    @Override
    public AbsRecyclerViewHolder<MineMenuItem> createViewHolder(ViewGroup view) {
        return new SettingHolder(view);
    }
}
