/*
 * Row holder for the resolution list. It inflates a row with a label and a check icon. On bind, it
 * compares the item's resolution with the value ComicReaderConfig currently reports: the matching
 * row gets the main colour and a visible icon, and the other rows get black text and a hidden
 * icon. Each bind installs a new click listener holding this holder and the item. ResolutionItem
 * bundles the label, the level and the callback that the list refreshes through.
 */
package com.fenrivel.novel.feature.comic.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.comic.ComicReader;
import app.comic.page.loader.ComicReaderConfig;
import app.comic.reader.resolution.holder.ComicResolutionClickListener;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.rpc.model.ComicResolution;

/**
 * 清晰度holder
 */
public final class ComicResolutionHolder extends AbsRecyclerViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ComicReader client;
    public final TextView resolutionText;
    public final ImageView selectedIcon;

    public ComicResolutionHolder(ViewGroup viewGroup, ComicReader client) {
        // attachToRoot is false, so the inflated row is returned without being added to the
        // parent; the RecyclerView attaches it later.
        super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(ebooks.reader.mytopia.comic.R.layout.item_comc_resolution, viewGroup, false));
        this.client = client;
        this.resolutionText = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.comic.R.id.tv_resolution);
        this.selectedIcon = (ImageView) this.itemView.findViewById(ebooks.reader.mytopia.comic.R.id.iv_selected);
    }

    @Override
    public void bindData(Object data, int position) {
        // Any non-null data that is not a ResolutionItem makes the cast throw. A null item leaves
        // the row exactly as it was, including any earlier click listener.
        ResolutionItem item = (ResolutionItem) data;
        if (item != null) {
            this.resolutionText.setText(item.name);
            // This is a reference comparison. A row counts as selected only when the configured
            // value is the same object as the item's resolution.
            boolean isSelected = item.resolution == ComicReaderConfig.getResolution();
            if (isSelected) {
                resolutionText.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.color_main));
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                resolutionText.setTextColor(ContextCompat.getColor(getContext(), ebooks.reader.mytopia.R.color.color_black));
                selectedIcon.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled row always clicks through with
            // the item it currently shows.
            this.itemView.setOnClickListener(new ComicResolutionClickListener(this, item));
        }
    }

    public static final class ResolutionItem {
        public String name;
        public ComicResolution resolution;
        public ResolutionListener callback;

        public ResolutionItem(String resolutionName, ComicResolution resolution, ResolutionListener callback) {
            this.name = resolutionName;
            this.resolution = resolution;
            this.callback = callback;
        }
    }

    /**
     * 清晰度选择监听接口
     */
    public interface ResolutionListener {
        void onSelectionChanged();

        /** onSelectionChanged under the name the click listener calls it by. */
        default void onSelected() {
            onSelectionChanged();
        }
    }
}
