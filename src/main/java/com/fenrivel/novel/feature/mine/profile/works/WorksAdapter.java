/*
 * Feeds a user's works into a RecyclerView and picks one of two card holders by how many items
 * there are. getItemViewType returns 1 only when the list holds exactly one item.
 * onCreateViewHolder turns that into a SimpleHorizontalViewHolder and any other type into a
 * MultiHorizontalViewHolder. onBindViewHolder hands each holder its position, the total count and
 * the item. The userId given to the constructor reaches every holder, which puts it in its
 * show_book and click_book reports.
 */
package com.fenrivel.novel.feature.mine.profile.works;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.feature.mine.profile.works.viewholder.BaseWorkViewHolder;
import com.fenrivel.novel.feature.mine.profile.works.viewholder.MultiHorizontalViewHolder;
import com.fenrivel.novel.feature.mine.profile.works.viewholder.SimpleHorizontalViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder, so its size alone
     * decides which card layout is created.
     */
    public List<ItemDataModel> items;
    public final String userId;

    public WorksAdapter(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.items = new ArrayList();
        this.userId = userId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Exactly one work gets the wide simple card, and any other count gets the fixed-width
        // multi card. The count is carried by the view type, so holders are not reused across layouts.
        return viewType == 1 ? new SimpleHorizontalViewHolder(parent, userId) : new MultiHorizontalViewHolder(parent, userId);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, three items give type 0 at every position, while a single item gives type
        // 1.
        return getItemCount() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (position < 0 || position > getItemCount()) {
            return;
        }
        ((BaseWorkViewHolder) holder).bind(position, getItemCount(), items.get(position));
    }
}
