/*
 * Handles the reader header's "more" button. It asks the hosting comic fragment to toggle its
 * bars, then reports a "click_reader" event with clicked content "more", the book id and the comic
 * genre.
 */
package app.comic.reader.bottom;

import android.view.View;

import app.book.model.BookCategory;
import app.comic.reader.data.ComicReaderDataSource;
import app.report2.ReportManager;
import analytics.event.Params;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {
    public final ComicReaderHeader header;

    public MoreClickListener(ComicReaderHeader header) {
        this.header = header;
    }

    public final void onClick(View v) {
        AbsFragment hostFragment = this.header.hostFragment;
        ComicFragment fragment;
        // A host that is not a ComicFragment, or no host at all, skips the toggle; the click is
        // still reported.
        if (hostFragment instanceof ComicFragment) {
            fragment = (ComicFragment) hostFragment;
        } else {
            fragment = null;
        }

        if (fragment != null) {
            ComicFragment.toggleBars(fragment, true, true);
        }

        String bookId = null;
        // The book id comes from the header callback and is reported as null when there is no
        // callback.
        ComicReaderDataSource callback = this.header.headerCallback;
        if (callback != null) {
            bookId = callback.getBookId();
        }

        Intrinsics.checkNotNullParameter("more", "content");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", "more");
        params.put("genre", BookCategory.COMIC.getValue());
        ReportManager.reportEvent("click_reader", params);
    }
}
