/*
 * Row for the download-manager list. It keeps the base row's name and click handling and always
 * shows a checkbox matching the item's selected flag, with no state icons, text colours or
 * animation.
 */
package com.fenrivel.novel.feature.comic.download.holder;

import android.view.ViewGroup;

import comic.download.model.DownloadItem;

import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

public final class ComicManagerHolder extends BaseComicDlHolder {
    public ComicManagerHolder(ViewGroup parent,
                              BaseComicDlAdapter.ItemClickListener listener) {
        super(parent, listener);
    }

    @Override
    public void bindData(DownloadItem data, int pos) {
        super.bindData(data, pos);
        int icon = data.selected ? ebooks.reader.mytopia.R.drawable.checkbox_m_on_dark
                : ebooks.reader.mytopia.R.drawable.checkbox_m_off_light;
        downloadStateView.setImageResource(icon);
    }
}
