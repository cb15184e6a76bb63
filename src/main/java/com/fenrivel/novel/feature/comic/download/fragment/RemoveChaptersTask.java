/*
 * Removes rows whose chapter ids are in the given list from ComicManagerFragment's downloaded
 * list. The whole adapter and the selection state are refreshed after the removal. If the list is
 * left empty, the fragment shows the loading view and posts ComicDlEvent on the bus.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import app.rx.main.FallbackObserver;
import app.image.LogUtils2;
import comic.download.model.DownloadItem;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RemoveChaptersTask extends FallbackObserver<Object> {
    public final ComicManagerFragment fragment;
    public final List<String> chapterIds;

    public RemoveChaptersTask(ComicManagerFragment fragment, List<String> chapterIdList) {
        super("ComicManagerFragment-onChapterDeleted");
        this.fragment = fragment;
        this.chapterIds = chapterIdList;
    }

    @Override
    public void onEmpty() {
        BaseComicDlAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            List<String> showChapterIdList = chapterIds;
            ComicManagerFragment ownerFragment = fragment;
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the list; ids with no shown row are ignored.
            Iterator<DownloadItem> itr = adapter.dataList.iterator();

            while (itr.hasNext()) {
                DownloadItem item = itr.next();
                if (showChapterIdList.contains(item.chapterId)) {
                    LogUtils2.infoLogAlt("ComicManagerFragment", "[onChapterDeleted]remove showModel" + item.catalogName + ",status = " + item.state);
                    itr.remove();
                }
            }

            // Removed rows can be anywhere in the list, so the whole list is refreshed instead of
            // per-row notifications.
            adapter.notifyDataSetChanged();
            BaseComicDlAdapter selectionAdapter = ownerFragment.getAdapter();
            if (selectionAdapter != null) {
                selectionAdapter.notifySelectionChanged();
            }

            Collection dataList = adapter.dataList;
            // Example: deleting the last two shown chapters leaves an empty list, which switches
            // to the loading view.
            if (dataList == null || dataList.isEmpty()) {
                ownerFragment.showLoading();
                BusProvider.post(new BaseComicDlFragment.ComicDlEvent());
            }
        }
    }
}
