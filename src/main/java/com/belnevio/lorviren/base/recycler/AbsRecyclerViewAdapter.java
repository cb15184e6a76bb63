/*
 * Base RecyclerView adapter that keeps its rows in one public list and reports that list's size as
 * the item count. On bind, it stores the row's object on the AbsRecyclerViewHolder, then calls
 * bindData. Subclasses choose row kinds by overriding getViewType, which the final getItemViewType
 * forwards to.
 */
package com.belnevio.lorviren.base.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AbsRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    public final List<T> items = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }

    public final int getItemViewType(int i) {
        return getViewType(i);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder this adapter creates must be an AbsRecyclerViewHolder, or this cast throws
        // ClassCastException.
        AbsRecyclerViewHolder absRecyclerViewHolder = (AbsRecyclerViewHolder) viewHolder;
        Object obj = items.get(i);
        absRecyclerViewHolder.data = obj;
        absRecyclerViewHolder.bindData(obj, i);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        AbsRecyclerViewHolder absRecyclerViewHolder = (AbsRecyclerViewHolder) viewHolder;
        super.onViewRecycled(absRecyclerViewHolder);
        Objects.requireNonNull(absRecyclerViewHolder);
    }

    /**
     * Replaces the whole list. A null or empty input leaves it empty, and the view is told only
     * when z is true.
     */
    public void setItems(List<T> list, boolean z) {
        items.clear();
        if (!(list == null || list.isEmpty())) {
            items.addAll(list);
        }
        if (z) {
            notifyDataSetChanged();
        }
    }

    public int getViewType(int i) {
        return 0;
    }
}
