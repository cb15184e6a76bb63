/*
 * Inserts one newly completed chapter into ComicManagerFragment's downloaded list. The chapter's
 * item is copied from the view model's chapterItems and the copy is marked complete. Its slot is
 * then found by chapter index, and the copy is added unless an item with that index is already
 * shown. A successful insert refreshes the selection, posts ComicDlCallback on the bus and shows
 * the list.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import app.rx.main.FallbackObserver;
import app.image.LogUtils2;
import comic.download.model2.ComicChapterDlModel;
import comic.download.model.DownloadItem;
import app.download.model.DownloadStatus;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;

import java.util.Iterator;

public final class InsertShowModelTask extends FallbackObserver<Object> {
    public final ComicManagerFragment fragment;
    public final String chapterId;
    public final ComicChapterDlModel dlModel;

    public InsertShowModelTask(ComicManagerFragment fragment, String chapterId, ComicChapterDlModel dlModel) {
        // The string passed to the base class names the fragment callback this task serves.
        super("ComicManagerFragment-onBookDlStatusChanged");
        this.fragment = fragment;
        this.chapterId = chapterId;
        this.dlModel = dlModel;
    }

    @Override
    public void onEmpty() {
        ComicDownloadViewModel comicDownloadViewModel = fragment.viewModel;
        DownloadItem showModel = null;
        if (comicDownloadViewModel != null) {
            String id = chapterId;
            // Copying leaves the view model's chapterItems entry unchanged when the state is set
            // to complete below.
            DownloadItem data = comicDownloadViewModel.chapterItems.get(id);
            if (data != null) {
                DownloadItem copy = new DownloadItem();
                copy.chapterId = data.chapterId;
                copy.bookId = data.bookId;
                copy.state = data.state;
                copy.catalogName = data.catalogName;
                copy.index = data.index;
                copy.size = data.size;
                showModel = copy;
            }
        }

        if (showModel == null) {
            // A chapter missing from chapterItems is only logged; nothing is inserted.
            LogUtils2.errorLogAlt("ComicManagerFragment", "cant find showedData,don't insert,dlModel = " + dlModel);
        } else {
            showModel.state = DownloadStatus.COMPLETE.getValue();
            BaseComicDlAdapter adapter = fragment.getAdapter();
            if (adapter != null) {
                // Insert position keeps the list ordered by chapterIndex; -1 when the chapter is already shown
                int index;
                Iterable<DownloadItem> dataList = adapter.dataList;
                if (dataList != null) {
                    Iterator<DownloadItem> iterator = dataList.iterator();
                    index = 0;
                    // Example with indexes 1, 3, 5 shown: inserting 4 stops at 5 with position 2.
                    // Inserting 7 passes the last item, which sets endIndex to 3, and the
                    // exhausted loop uses 3 to append. An empty list yields 0, and inserting 3
                    // gives -1.
                    int endIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = endIndex;
                            break;
                        }

                        DownloadItem item = iterator.next();
                        int nextIndex = index + 1;
                        if (showModel.index < item.index) {
                            break;
                        }

                        if (showModel.index == item.index) {
                            index = -1;
                            break;
                        }

                        // endIndex becomes the list size only once the last element is passed, and
                        // it is read only when the loop ends without a break.
                        if (index == adapter.dataList.size() - 1) {
                            endIndex = adapter.dataList.size();
                        }
                        index = nextIndex;
                    }
                } else {
                    index = 0;
                }

                // A negative position means the index is already shown, so nothing is inserted,
                // notified or posted.
                if (index >= 0) {
                    LogUtils2.infoLogAlt("ComicManagerFragment", "[onBookDlStatusChanged]insert showModel:" + showModel.catalogName + ",status = " + showModel.state);
                    adapter.dataList.add(index, showModel);
                    // notifyItemInserted updates just the new row instead of rebinding the whole
                    // list.
                    adapter.notifyItemInserted(index);
                    BaseComicDlAdapter selectionAdapter = fragment.getAdapter();
                    if (selectionAdapter != null) {
                        selectionAdapter.notifySelectionChanged();
                    }

                    BusProvider.post(new BaseComicDlFragment.ComicDlCallback());
                    fragment.showListState();
                }
            }
        }
    }
}
