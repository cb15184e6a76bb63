/*
 * Base view holder for a chapter row in the comic download lists. It inflates the shared row
 * layout, caches the chapter-name and state-icon views, and on bind shows the chapter name and
 * routes a click on the whole row to the listener. Subclasses call super.bindData first and then
 * set the icon.
 */
package com.fenrivel.novel.feature.comic.download.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import comic.download.model.DownloadItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

public abstract class BaseComicDlHolder extends AbsRecyclerViewHolder<DownloadItem> {

    public final BaseComicDlAdapter.ItemClickListener itemClickedListener;
    public final TextView chapterNameView;
    public final ImageView downloadStateView;

    public BaseComicDlHolder(ViewGroup parent,
                             BaseComicDlAdapter.ItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(ebooks.reader.mytopia.comic.R.layout.item_comic_download, parent, false));
        this.itemClickedListener = listener;
        this.chapterNameView = itemView.findViewById(ebooks.reader.mytopia.comic.R.id.tv_chapter_name);
        this.downloadStateView = itemView.findViewById(ebooks.reader.mytopia.comic.R.id.iv_download_state);
    }

    @Override
    public void bindData(DownloadItem data, int pos) {
        this.chapterNameView.setText(data.catalogName);
        // A fresh click listener replaces the previous one on every bind, so a recycled row
        // reports the item it now shows, not the one it showed before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getLayoutPosition() is read when the click happens rather than using the bound
                // pos, so the reported position matches the current layout even if rows moved
                // after binding.
                itemClickedListener.onItemClicked(getLayoutPosition(), data);
            }
        });
    }
}
