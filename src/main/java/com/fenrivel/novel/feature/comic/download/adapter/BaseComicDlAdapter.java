/*
 * Keeps the row selection for a comic download list and reports it to a SelectAllListener. A row
 * tap reaches toggleItem through the one itemClickListener that every holder receives, and the
 * select-all box reaches selectAll. Both keep each item's selected flag and selectedModels in
 * step, then call notifySelectionChanged. That method reads getDataList and getSelectedModels, so
 * subclasses can narrow what gets counted. Subclasses decide which holder draws a row.
 */
package com.fenrivel.novel.feature.comic.download.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import comic.download.model.DownloadItem;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.comic.download.holder.BaseComicDlHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComicDlAdapter extends AbsRecyclerViewAdapter<DownloadItem> {

    /**
     * Called on every selection change, with no null check before the call.
     */
    public final SelectAllListener selectAllListener;
    public final List<DownloadItem> selectedModels;
    /** selectedModels under the name the manage page reads it by. */
    public final List<DownloadItem> selectedItems;
    /**
     * Read when each holder is created, so reassigning it reaches only holders created afterwards.
     */
    public String currentChapterId;

    public final ItemClickListener itemClickListener;

    public interface SelectAllListener {
        void onSelectionChanged(int selectedCount, int currentListCount, long currentTotalSize);
    }

    public interface ItemClickListener {

        void onItemClicked(int index, DownloadItem model);
    }

    public BaseComicDlAdapter(SelectAllListener selectAllListener) {
        super();
        this.selectAllListener = selectAllListener;
        selectedModels = new ArrayList<>();
        // Both fields refer to one list, so a change made through either is seen through the
        // other.
        selectedItems = selectedModels;
        currentChapterId = "";
        // One listener is shared by every holder, and a tap flips that row's selection.
        itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClicked(int index, DownloadItem model) {
                toggleItem(index, model);
            }
        };
    }

    public List<DownloadItem> getDataList(){
        return dataList;
    }

    public List<DownloadItem> getSelectedModels(){
        return selectedModels;
    }

    public AbsRecyclerViewHolder<DownloadItem> createHolder(ViewGroup parent) {
        return createItemHolder(parent, itemClickListener, currentChapterId);
    }

    public abstract BaseComicDlHolder createItemHolder(ViewGroup parent, ItemClickListener itemClickListener, String currentChapterId);

    @SuppressLint("NotifyDataSetChanged")
    /** Leaving select mode (false) clears the selection; true selects every row. */
    public final void setSelectMode(boolean selectMode) {
        selectAll(selectMode);
    }

    public final void selectAll(boolean isSelected) {
        // Clearing first means repeated calls never leave duplicates; with false the list ends up
        // empty.
        selectedModels.clear();
        // Works on the raw dataList field, not getDataList, so every row is flagged even when a
        // subclass filters what it reports.
        for (DownloadItem dataList : dataList) {
            dataList.selected = isSelected;
        }
        if (isSelected && !dataList.isEmpty()) {
            selectedModels.addAll(dataList);
        }
        notifySelectionChanged();
        // Any row's flag may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public final void toggleItem(int index, DownloadItem model) {
        // Flip the selection state, then keep the selected list in sync
        model.selected = !model.selected;
        if (model.selected) {
            // Keeps the list free of duplicates if the item is already in it.
            if (!selectedModels.contains(model)) {
                selectedModels.add(model);
            }
        } else {
            selectedModels.remove(model);
        }
        notifySelectionChanged();
        // Only the tapped row is redrawn, so index must be that row's adapter position.
        notifyItemChanged(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return createHolder(parent);
    }

    public final void notifySelectionChanged() {
        List<DownloadItem> selectedList = getSelectedModels();
        // Items with size zero or below count toward selectedCount but add nothing to the total;
        // e.g. selected sizes 100, 0 and 250 report a count of 3 and a total of 350.
        List<DownloadItem> itemsWithSize = new ArrayList<>();
        for (DownloadItem download : selectedList) {
            if (download.size > 0) {
                itemsWithSize.add(download);
            }
        }

        long totalDownloadedSize = 0;
        for (DownloadItem item : itemsWithSize) {
            totalDownloadedSize += item.size;
        }

        selectAllListener.onSelectionChanged(selectedList.size(), getDataList().size(), totalDownloadedSize);
    }
}
