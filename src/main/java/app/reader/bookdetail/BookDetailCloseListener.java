/*
 * Handles a click in the book detail page line. When the line's reading stats controller exists
 * and is available, it refreshes that controller, invalidates the client's frame controller so the
 * page is redrawn, and hides the swipe guide.
 */
package app.reader.bookdetail;

import android.view.View;

import app.reader.lifecycle.ReaderStateController;
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine;

public final class BookDetailCloseListener implements View.OnClickListener {
    public final BookDetailPageLine line;

    public BookDetailCloseListener(BookDetailPageLine line) {
        this.line = line;
    }

    @Override
    public final void onClick(View view) {
        ReaderStateController readingStats = this.line.readerContext.readingStats;
        // A null or unavailable stats controller ends the click with no effect.
        if (!(readingStats != null && readingStats.isAvailable())) {
            return;
        }
        ReaderStateController readingStats2 = this.line.readerContext.readingStats;
        if (readingStats2 != null) {
            readingStats2.refresh();
        }
        this.line.client.frameController.invalidate();
        this.line.hideSwipeGuide();
    }
}
