/*
 * Turns a tap on a row of the comic catalogue list into a chapter jump. It converts the list
 * position into an adapter position and checks that the row is a chapter. It then gives that
 * chapter's id to the view's chapter click listener, and afterwards stores a ProgressData for that
 * chapter with 0 through the reader's comic provider.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.widget.AdapterView;

import app.comic.ComicReader;
import app.comic.event.BasePageSource;
import app.comic.event.ProgressData;
import app.reader.catalog.ChapterListAdapter;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;

public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {

    public final ComicChapterInfoView chapterInfoView;

    public final ComicReader comicClient;

    public CatalogItemClickListener(ComicChapterInfoView view, ComicReader comicReader) {
        this.chapterInfoView = view;
        this.comicClient = comicReader;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // ListView positions count header rows first, so they are subtracted to get the adapter
        // index. With one header, tapping position 3 gives index 2; tapping the header itself
        // gives -1, which is ignored.
        int headerViewsCount = i - this.chapterInfoView.catalogListView.getHeaderViewsCount();
        if (headerViewsCount >= 0) {
            app.catalog.foot.AbsVolumeCatalogAdapter chapterListAdapter = this.chapterInfoView.catalogManager;
            boolean isChapter = false;
            // Rows that are not chapter positions, such as volume rows, fall through and do
            // nothing.
            if (chapterListAdapter != null && chapterListAdapter.isChapterPosition(headerViewsCount)) {
                isChapter = true;
            }
            if (isChapter) {
                ChapterListAdapter chapterListAdapter2 = this.chapterInfoView.catalogManager;
                Catalog catalog = chapterListAdapter2 != null ? chapterListAdapter2.getCatalog(headerViewsCount) : null;
                if (catalog != null) {
                    String chapterId = catalog.getChapterId();
                    // A catalog entry without a chapter id skips both the listener call and the
                    // stored progress.
                    if (chapterId != null) {
                        ComicChapterInfoView.OnChapterClickListener onChapterClickListener = this.chapterInfoView.chapterClickListener;
                        if (onChapterClickListener != null) {
                            onChapterClickListener.onChapterClick(chapterId);
                        }
                        // Stored after the listener has been notified, and even when no listener
                        // is set.
                        ProgressData progressData = new ProgressData(chapterId, 0);
                        this.comicClient.comicProvider.putPosition(progressData, new BasePageSource());
                    }
                }
            }
        }
    }
}
