/*
 * Sets every row whose chapter id is in the given list back to the not-started state, then calls
 * selectAll(false) on the adapter. It runs when the download listener reports that a book's
 * chapter list changed. No row is redrawn one by one, and a null chapter id list would fail at the
 * contains call.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import app.rx.main.FallbackObserver;
import comic.download.model.DownloadItem;
import app.download.model.DownloadStatus;

import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

import java.util.List;

public final class ChapterResetTask extends FallbackObserver<Object> {
    public final ComicDownloadFragment fragment;
    public final List<String> chapterIdList;

    public ChapterResetTask(ComicDownloadFragment fragment, List<String> chapterIdList) {
        super("ComicDownloadFragment-onBookDlStatusChanged");
        this.fragment = fragment;
        this.chapterIdList = chapterIdList;
    }

    @Override
    public void onEmpty() {
        final BaseComicDlAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            final Iterable iterable = adapter.dataList;
            if (iterable != null) {
                final List<String> chapterIdList = this.chapterIdList;
                for (Object item : iterable) {
                    final DownloadItem downloadItem = (DownloadItem) item;
                    // Rows already in the not-started state are left alone, so only rows that
                    // actually change are written.
                    if (chapterIdList.contains(downloadItem.chapterId) && downloadItem.state != DownloadStatus.NOT_STARTED.getValue()) {
                        downloadItem.state = DownloadStatus.NOT_STARTED.getValue();
                    }
                }
            }
        }

        // The adapter is fetched again and selectAll(false) runs even when the data list was null
        // or no row matched.
        BaseComicDlAdapter adapter2 = fragment.getAdapter();
        if (adapter2 != null) {
            adapter2.selectAll(false);
        }
    }
}
