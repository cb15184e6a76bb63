package com.fenrivel.baselib.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SkipSameDataBind;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRvAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list of items, dataList. Subclasses make their holders in onCreateViewHolder (or
 * createHolder); each AbsRecyclerViewHolder gets its item through bindItem.
 * The list calls take (list, insertAtHead, append, notify): at the head, after the end, or in place of
 * the items.
 */
@SuppressLint("NotifyDataSetChanged")
public abstract class AbsRecyclerViewAdapter<T> extends AbsMonitorRvAdapter {
    public List<T> dataList = new ArrayList<>();

    /**
     * Positions before the first item (headers of a subclass).
     */
    public int getDataOffset() {
        return 0;
    }

    @Override
    public AbsMonitorRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no holder for view type " + viewType + " in " + getClass().getName());
    }

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public int getDataCount() {
        return dataList.size();
    }

    public T getData(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public T getItem(int position) {
        return getData(position);
    }

    /**
     * The item at an adapter position, headers counted; null for a header, footer or a position
     * out of range.
     */
    public T getItemData(int adapterPosition) {
        return getData(adapterPosition - getDataOffset());
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getItems() {
        return dataList;
    }

    public List<T> getItemsCopy() {
        return new ArrayList<>(dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AbsRecyclerViewHolder)) {
            return;
        }
        AbsRecyclerViewHolder<T> absHolder = (AbsRecyclerViewHolder<T>) holder;
        int dataPosition = position - getDataOffset();
        T item = getData(dataPosition);
        // An item may ask to skip binding when its holder already shows it.
        if (item instanceof SkipSameDataBind && absHolder.currentItem == item
                && ((SkipSameDataBind) item).allowSkipSameDataBind()) {
            return;
        }
        absHolder.currentItem = item;
        absHolder.boundPosition = dataPosition;
        absHolder.bindItem(item, dataPosition);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AbsRecyclerViewHolder) {
            ((AbsRecyclerViewHolder) holder).onRecycled();
        }
    }

    /**
     * Puts list at the head, after the end, or in place of the items; notify tells the list view.
     */
    public void dispatchDataUpdate(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        int offset = getDataOffset();
        if (insertAtHead || append) {
            if (list == null || list.isEmpty()) {
                return;
            }
            int start = insertAtHead ? 0 : dataList.size();
            dataList.addAll(start, list);
            if (notify) {
                notifyItemRangeInserted(offset + start, list.size());
            }
            return;
        }
        if (list != dataList) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * dispatchDataUpdate under the name the store page's list overrides: appendData adds list after
     * the end, otherwise (a reload or a replace) list takes the items' place; allowUpdate tells the
     * list view.
     */
    public void setDataInternal(List<? extends T> list, boolean appendData, boolean reload, boolean allowUpdate) {
        dispatchDataUpdate(list, false, appendData, allowUpdate);
    }

    /** dispatchDataUpdate, as the category list appends a page. */
    public void setDataWithFlags(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void dispatchDataUpdate(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void setDataList(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void setDataList(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void setData(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void setItems(List<T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void submitList(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void replaceItems(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void updateData(List<? extends T> list) {
        dispatchDataUpdate(list, false, false, true);
    }

    public void updateData(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void updateItems(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void appendData(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void addData(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void appendList(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void appendDataList(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void addDataList(List<? extends T> list, boolean insertAtHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertAtHead, append, notify);
    }

    public void addDataList(List<? extends T> list) {
        dispatchDataUpdate(list, false, true, true);
    }

    public void clearData() {
        dispatchDataUpdate(null, false, false, true);
    }

    public void clearItems() {
        clearData();
    }

    /**
     * Removes the item at position; with notify the list view is told of the removal.
     */
    public void removeItem(int position, boolean notify) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        if (notify) {
            notifyItemRemoved(getDataOffset() + position);
        }
    }

    public void removeItemAt(int position, boolean notify) {
        removeItem(position, notify);
    }

    public void removeData(int position) {
        removeItemAt(position, true);
    }
}
