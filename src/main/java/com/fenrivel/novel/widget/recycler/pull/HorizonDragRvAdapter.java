/*
 * Keeps a list of items for a RecyclerView and can append one footer row after them, with view
 * type 1, which DragToEndRecyclerView uses for its pull-to-end hint. The footer is never stored in
 * items: getItemCount and getItemViewType add it at position items.size() when hasFooter is set
 * and the list is non-empty. Normal rows come from the subclass's createNormalHolder and are bound
 * through the AbsNormalHolder chain bindData, bindItem, onBindData, onBind. The footer row uses
 * AbsEmptyHolder callbacks driven by the drag view.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ClickObservables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public abstract class HorizonDragRvAdapter<Data> extends RecyclerView.Adapter<HorizonDragRvAdapter.AbsHolder> {
    public boolean hasFooter;
    /**
     * Data rows only, so row indices 0 to size-1 map to it directly.
     */
    public final List<Data> items;
    /** items under the name the search category list clears it by (the same list). */
    public final List<Data> dataList;

    // bit 0 of defaultMask set: hasFooter falls back to false
    public HorizonDragRvAdapter(boolean hasFooter, int defaultMask) {
        // For example, (true, 0) keeps the footer on, while (true, 1) and the no-arg (false, 1)
        // leave it off.
        this.hasFooter = (defaultMask & 1) != 0 ? false : hasFooter;
        this.items = new ArrayList<>();
        this.dataList = this.items;
    }

    public HorizonDragRvAdapter() {
        this(false, 1);
    }

    @CallSuper
    public void bindNormalItem(AbsNormalHolder<Data> holder, int position, Data item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindData(position, item);
    }

    /**
     * Must not return 1, which getItemViewType and onCreateViewHolder reserve for the footer.
     */
    public int getNormalViewType() {
        return 0;
    }

    public abstract AbsNormalHolder<Data> createNormalHolder(ViewGroup viewGroup, int i);

    /**
     * The footer shows only with more than one item: with 3 items, enabling it inserts row 3, and
     * enabling with 1 item turns it off, removing row 1 if it was shown. Nothing is notified when
     * the state does not change.
     */
    public final void setFooterEnabled(boolean visible) {
        boolean showFooter = visible && this.items.size() > 1;
        if (this.hasFooter != showFooter) {
            this.hasFooter = showFooter;
            if (showFooter) {
                notifyItemInserted(this.items.size());
            } else {
                notifyItemRemoved(this.items.size());
            }
        }
    }

    public final void addItem(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items.add((Data) data);
        // The first item also brings back a footer that getItemCount hid while the list was empty.
        notifyItemRangeInserted(this.items.size() - 1, this.hasFooter && this.items.size() == 1 ? 2 : 1);
    }

    public final void replaceItems(List<? extends Data> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        // hasFooter is kept, so a footer enabled earlier reappears after any non-empty
        // replacement, even one of a single item.
        notifyDataSetChanged();
    }

    public final void removeItem(int position) {
        // pos1 counts the rows from position to the end after removal, footer included. For
        // example, with 5 items and a footer, removing 2 gives 3: items now at 2 and 3, footer at
        // 4.
        int pos1 = -1;
        if (this.hasFooter) {
            pos1 = this.items.size() - position;
        } else {
            pos1 = (this.items.size() - position) - 1;
        }
        this.items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, pos1);
        // Re-applies the footer rule, so dropping to one item also removes the footer row.
        setFooterEnabled(this.hasFooter);
    }

    public final List<Data> getItemsCopy() {
        // Returns a snapshot; later changes to items do not show in it.
        return CollectionsKt.toList(this.items);
    }

    @Override
    public int getItemCount() {
        // For example, 4 items with hasFooter give 5 rows; an empty list gives 0 with or without
        // the footer.
        return !this.hasFooter ? this.items.size() : this.items.size() <= 0 ? 0 : this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (!this.hasFooter) {
            return getNormalViewType();
        }
        // Type 1 is given only at the footer position, items.size().
        return position >= this.items.size() ? 1 : getNormalViewType();
    }

    @Override
    public void onBindViewHolder(AbsHolder absHolder, int position) {
        Intrinsics.checkNotNullParameter(absHolder, "holder");
        if (position < getItemCount()) {
            if (absHolder instanceof AbsEmptyHolder) {
                ((AbsEmptyHolder) absHolder).onBindEmpty();
                return;
            }
            if (absHolder instanceof AbsNormalHolder) {
                // Null data leaves the holder unbound.
                Data data = items.get(position);
                if (data != null) {
                    bindNormalItem((AbsNormalHolder<Data>) absHolder, position, data);
                }
            }
        }
    }

    @Override
    public AbsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return viewType == 1 ? createEmptyHolder(parent) : createNormalHolder(parent, viewType);
    }

    /**
     * Default footer; subclasses override this to supply their own AbsEmptyHolder.
     */
    public AbsEmptyHolder createEmptyHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RippleEmptyHolder(parent, null, 0, 6);
    }

    public static abstract class AbsHolder extends RecyclerView.ViewHolder {
        public AbsHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        // Runs the action on item clicks, at most once per 800 ms.
        public final void bindClickAction(Function0<Unit> action) {
            // A null action binds nothing.
            if (action == null) {
                return;
            }
            ClickObservables.clicks(this.itemView).throttleFirst((long) 800, TimeUnit.MILLISECONDS).subscribe(new HorizonDragRvAdapter$AbsHolder$ThrottleClickConsumer(action));

        }
    }

    public static abstract class AbsEmptyHolder extends AbsHolder {
        public AbsEmptyHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * DragToEndRecyclerView calls this with true to show the pull hint and false to hide it.
         */
        public abstract void showPullHint(View view, boolean show);

        /**
         * Called on each leftward move during a drag, with the distance in pixels, whether it
         * passed threshold, and whether that changed since the last move.
         */
        public abstract void onDrag(@IntRange(from = 0) int distance, View rootView, boolean overThreshold, boolean thresholdChanged, float threshold);

        /**
         * Runs in place of normal binding when the footer row is bound; does nothing unless
         * overridden.
         */
        public void onBindEmpty() {
        }
    }


    public static abstract class AbsNormalHolder<Data> extends AbsHolder {
        public AbsNormalHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Binds data at position; holders that bind under the name bindItem, onBindData or onBind
         * override that instead (each hands on to the next).
         */
        public void bindData(int position, Data data) {
            bindItem(position, data);
        }

        public void bindItem(int position, Object data) {
            onBindData(position, (Data) data);
        }

        public void onBindData(int position, Data data) {
            onBind(position, data);
        }

        public void onBind(int position, Data data) {
        }
    }

}
