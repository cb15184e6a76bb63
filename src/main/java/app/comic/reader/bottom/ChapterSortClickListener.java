/*
 * Handles the catalogue sort button by scrolling rather than reordering. It scrolls the list to
 * its first or last row, flips the sort icon, and reports the chosen direction as a
 * "click_catalogue" event. When every row already fits on screen, it only refreshes the icon and
 * reports "asc". After a scroll it installs ChapterListScrollListener, so later manual scrolling
 * also updates the icon.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.widget.ImageView;

import app.analytics.Args;
import app.book.model.BookCategory;
import app.comic.ComicReader;
import app.comic.loader.BaseComicLoader;
import app.player.callback.AppUtils;
import app.reader.catalog.ChapterListAdapter;
import app.report2.ReportManager;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;

public final class ChapterSortClickListener implements View.OnClickListener {

    public final ComicChapterInfoView chapterInfoView;

    public ChapterSortClickListener(ComicChapterInfoView view) {
        this.chapterInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        int count;
        ChapterListAdapter chapterListAdapter = this.chapterInfoView.catalogManager;
        if (chapterListAdapter != null) {
            count = chapterListAdapter.getCount();
        } else {
            count = 0;
        }
        // A missing adapter or an empty list means the click does nothing, and nothing is
        // reported.
        if (count != 0) {
            PinnedHeaderListView catalogListView = this.chapterInfoView.catalogListView;
            boolean isAllItemsVisible = AppUtils.isAllItemsVisible(catalogListView);
            String bookId = null;
            // When all rows are visible, scrolling would change nothing, so only the icon is
            // refreshed and "asc" is reported.
            if (isAllItemsVisible) {
                ComicChapterInfoView.updateSortIcon(this.chapterInfoView);
                ComicReader comicClient = this.chapterInfoView.comicClient;
                if (comicClient != null) {
                    BaseComicLoader comicProvider = comicClient.comicProvider;
                    if (comicProvider != null) {
                        bookId = comicProvider.comicId;
                    }
                }
                Args args = new Args();
                args.put("book_id", bookId);
                args.put("clicked_content", "asc");
                args.put("enter_type", "click_reader");
                args.put("genre", BookCategory.COMIC.getValue());
                ReportManager.onReport("click_catalogue", args);
                return;
            }
            boolean isListAtBottom = AppUtils.isListAtBottom(catalogListView);
            // At the bottom, the list scrolls to position 0 and "asc" is reported. Otherwise it
            // scrolls to the last row and "desc" is reported: with 40 rows that is position 39.
            // Both scrolls take 300 ms.
            if (isListAtBottom) {
                catalogListView.smoothScrollToPositionFromTop(0, 0, 300);
            } else {
                ChapterListAdapter chapterListAdapter2 = this.chapterInfoView.catalogManager;
                // If the adapter field reads null at this point, 1 - 1 gives position 0.
                catalogListView.smoothScrollToPositionFromTop((chapterListAdapter2 != null ? chapterListAdapter2.getCount() : 1) - 1, 0, 300);
            }
            ImageView imageView = this.chapterInfoView.sortIcon;
            if (imageView != null) {
                // The icon gets the negated at-bottom flag: true after scrolling down to the end,
                // false after scrolling up to the top.
                imageView.setImageDrawable(this.chapterInfoView.createSortDrawable(!isListAtBottom));
            }
            String str = isListAtBottom ? "asc" : "desc";
            ComicReader comicClient2 = this.chapterInfoView.comicClient;
            if (comicClient2 != null) {
                BaseComicLoader comicProvider2 = comicClient2.comicProvider;
                if (comicProvider2 != null) {
                    bookId = comicProvider2.comicId;
                }
            }
            Args args = new Args();
            args.put("book_id", bookId);
            args.put("clicked_content", str);
            args.put("enter_type", "click_reader");
            args.put("genre", BookCategory.COMIC.getValue());
            ReportManager.onReport("click_catalogue", args);
            // Set on every sorting click; each call replaces whatever scroll listener the list
            // had.
            catalogListView.setOnScrollListener(new ChapterListScrollListener(this.chapterInfoView));
        }
    }
}
