/*
 * Defines the age settings item, its view-holder factory and the analytics report sent when the
 * age changes. The factory inflates item_pelnefen_setting with the item's own context and hands
 * the item to the holder it builds.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.profile.helper.PelneFenTracker;
import app.mine.settings.ui.factory.BaseHolderFactory;
import app.mine.menu.items.MineBaseItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import ebooks.reader.mytopia.R;

/**
 * Settings entry for the age gate. It keeps the context that inflates its row and an
 * PelneFenTracker created per item.
 */
public final class PelneFenItem extends MineBaseItem {
    public final Context context;
    public final PelneFenTracker helper;

    public PelneFenItem(Context context) {
        super(null, 1);
        this.context = context;
        helper = new PelneFenTracker();
    }

    /** reportModifyAgeResult under the name the age pickers call it by. */
    public static final void reportAgeChange(PelneFenItem item, int beforeAge, int afterAge) {
        reportModifyAgeResult(item, beforeAge, afterAge);
    }

    /**
     * Sends a modify_age_result event carrying both ages. For example, a change from 20 to 25
     * reports before_age=20 and after_age=25.
     */
    public static final void reportModifyAgeResult(PelneFenItem item, int beforeAge, int afterAge) {
        Params params = new Params();
        params.put("before_age", beforeAge);
        params.put("after_age", afterAge);
        ReportManager.onEvent("modify_age_result", params);
    }

    @Override
    public BaseHolderFactory<? extends MineBaseItem> getDestination() {
        // Returns a new factory on each call; as an inner class, it reads this item's context.
        return new PelneFenItemItemFactory();
    }

    public final class PelneFenItemItemFactory extends BaseHolderFactory<PelneFenItem>{
        @Override
        public AbsRecyclerViewHolder<PelneFenItem> createViewHolder(ViewGroup parent) {
            // Inflates with the item's context rather than the parent's, and with attachToRoot
            // false so the RecyclerView adds the row itself.
            LayoutInflater layoutInflater = LayoutInflater.from(PelneFenItem.this.context);
            View view;
            if (layoutInflater != null) {
                view = layoutInflater.inflate(R.layout.item_pelnefen_setting, parent, false);
            } else {
                view = null;
            }

            // The holder keeps this item and passes it to its click action.
            return new PelneFenItem$PelneFenItemItemFactory$createHolder$1(view, PelneFenItem.this);
        }
    }
}
