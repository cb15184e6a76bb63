/*
 * Keeps one chapter row's download state in step with a download model, as a task the fragment's
 * download listener schedules on the main thread. It scans the adapter's list for the first row
 * with the same chapter id and a different state, copies the new status into it and refreshes that
 * row. When the new status is completed or downloading, the row is also taken out of the
 * selection. A null adapter or data list, or no row needing a change, leaves everything untouched.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.rx.main.FallbackObserver;
import app.image.LogUtils2;
import comic.download.model2.ComicChapterDlModel;
import comic.download.model.DownloadItem;

import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

import kotlin.jvm.internal.Intrinsics;

/*
 * 更新UI上该章节的状态
 */
public final class BookStatusTask extends FallbackObserver<Object> {
    /**
     * Fragment whose adapter is read again at each step, so each lookup is null-checked on its
     * own.
     */
    public final ComicDownloadFragment fragment;
    public final String chapterId;
    /**
     * Source of the new status; isCompleted and isDownloading decide whether the row is
     * deselected.
     */
    public final ComicChapterDlModel dlModel;

    public BookStatusTask(ComicDownloadFragment fragment, String chapterId, ComicChapterDlModel dlModel) {
        // The base class only receives a fixed name string here; the row work happens in onEmpty.
        super("ComicDownloadFragment-onBookDlStatusChanged");
        this.fragment = fragment;
        this.chapterId = chapterId;
        this.dlModel = dlModel;
    }

    @Override
    public void onEmpty() {
        BaseComicDlAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            Iterable iterable = adapter.dataList;
            if (iterable != null) {
                String chapterId = this.chapterId;
                ComicChapterDlModel chapterDlModel = this.dlModel;
                ComicDownloadFragment fragment = this.fragment;
                int index = 0;
                for (Object item : iterable) {
                    DownloadItem downloadItem = (DownloadItem) item;
                    // A row with the same chapter id whose state already matches is skipped and
                    // the scan goes on, so a later row with that id can still be updated.
                    if (Intrinsics.areEqual(downloadItem.chapterId, chapterId) && downloadItem.state != chapterDlModel.status) {
                        LogUtils2.infoLogAlt("ComicDownloadFragment",
                                "[onBookDlStatusChanged]showModel" + downloadItem.catalogName + ",status = " + downloadItem.state + "to" + chapterDlModel.status);
                        downloadItem.state = chapterDlModel.status;
                        // Example: a selected row at index 3 goes from not started to downloading.
                        // Its state is set, its selected flag cleared, it is dropped from
                        // selectedItems, and row 3 is redrawn. A status that is neither completed
                        // nor downloading keeps the selection.
                        if (chapterDlModel.isCompleted() || chapterDlModel.isDownloading()) {
                            BaseComicDlAdapter adapter2 = fragment.getAdapter();
                            if (adapter2 != null) {
                                // index counts the rows scanned, so this is the same list position
                                // as downloadItem.
                                final DownloadItem downloadItem2 = adapter2.dataList.get(index);
                                if (downloadItem2.selected) {
                                    downloadItem2.selected = false;
                                    // notifySelectionChanged fires here only if the item really
                                    // was in selectedItems.
                                    if (adapter2.selectedItems.remove(downloadItem2)) {
                                        adapter2.notifySelectionChanged();
                                    }
                                    adapter2.notifyItemChanged(index);
                                }
                            }
                        }
                        // The row is redrawn whether or not it was deselected, so the new state
                        // always shows.
                        RecyclerView.Adapter adapter2 = fragment.getAdapter();
                        if (adapter2 != null) {
                            adapter2.notifyItemChanged(index);
                        }

                        BaseComicDlAdapter adapter3 = fragment.getAdapter();
                        if (adapter3 != null) {
                            adapter3.notifySelectionChanged();
                        }
                        // Only the first row that needs a change is updated; later rows with the
                        // same chapter id stay as they are.
                        return;
                    }
                    index++;
                }
            }
        }
    }
}
