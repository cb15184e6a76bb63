/*
 * Manage-page adapter that keeps the base selection logic unchanged and draws its rows with
 * ComicManagerHolder.
 */
package com.fenrivel.novel.feature.comic.download.adapter;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.comic.download.holder.BaseComicDlHolder;
import com.fenrivel.novel.feature.comic.download.holder.ComicManagerHolder;

public final class ComicManagerAdapter extends BaseComicDlAdapter{

    public ComicManagerAdapter(final SelectAllListener selectAllListener) {
        super(selectAllListener);
    }

    @Override
    public BaseComicDlHolder createItemHolder(
            ViewGroup parent,
            ItemClickListener itemClickListener,
            String currentChapterId) {
        // currentChapterId is accepted but not handed to this holder.
        return new ComicManagerHolder(parent, itemClickListener);
    }
}
