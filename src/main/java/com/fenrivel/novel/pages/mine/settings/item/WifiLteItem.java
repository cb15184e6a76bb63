/*
 * Declares the settings item for the Wi-Fi/LTE switch row. Its inner factory inflates
 * item_wifilte_setting with the item's context and passes the item to the holder it builds.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mine.settings.ui.factory.BaseHolderFactory;
import app.mine.menu.items.MineBaseItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import ebooks.reader.mytopia.R;

public final class WifiLteItem extends MineBaseItem {
    public final Context context;

    public WifiLteItem(Context context) {
        super(null, 1);
        this.context = context;
    }

    @Override
    public BaseHolderFactory<? extends MineBaseItem> getDestination() {
        // Returns a new factory on each call; as an inner class, it uses this item's context for
        // inflation.
        return new WifiLteItemFactory();
    }
    public final class WifiLteItemFactory extends BaseHolderFactory<WifiLteItem>{
        @Override
        public AbsRecyclerViewHolder<WifiLteItem> createViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(WifiLteItem.this.context);
            View view;
            if (layoutInflater != null) {
                // attachToRoot is false because the RecyclerView adds the row itself; parent only
                // supplies layout params.
                view = layoutInflater.inflate(R.layout.item_wifilte_setting, parent, false);
            } else {
                view = null;
            }
            // The holder receives this item so that its switch listener can reach it.
            return new WifiLteItem$WifiLteItemFactory$createHolder$1(view, WifiLteItem.this);
        }
    }
}
