/*
 * Adds bounds-checked access to the comic page adapter's dataList of PageData, either one page by
 * index or a contiguous range.
 */
package com.fenrivel.novel.feature.comic.impl;

import app.comic.ComicReader;
import app.comic.event.PageData;

import com.belnevio.comic.lib.recycler.ComicAdapter;

import java.util.List;

public final class ComicAdapterImpl extends ComicAdapter {
    public ComicAdapterImpl(ComicReader comicClient) {
        super(comicClient);
    }

    /**
     * Returns null instead of throwing for any index outside 0..size-1.
     */
    public final PageData getItemAt(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    /**
     * Clamps start up to 0 and end down to size. With size 5, (-2, 8) returns 0..5, while (3, 3)
     * or (6, 9) returns null. The result is a subList view backed by dataList.
     */
    public List<PageData> getItemsRange(int start, int end) {
        int valid = start < 0 ? 0 : start;
        int size = dataList.size();
        int valid2 = end > size ? size : end;
        if (valid >= valid2) {
            return null;
        }
        return dataList.subList(valid, valid2);
    }
}
