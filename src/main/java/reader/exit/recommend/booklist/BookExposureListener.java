/*
 * Sends a "show_book" exposure event for an item in the exit book list when the item view is about
 * to draw while at least partly on screen. The model's flag makes sure each book is reported only
 * once.
 */
package reader.exit.recommend.booklist;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.report2.ReportManager;
import com.fenrivel.novel.feature.bookreader.exit.adapter.ExitBookListAdapter;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final ItemDataModel book;
    public final ExitBookListAdapter.ViewHolder holder;
    public final int position;

    public BookExposureListener(ItemDataModel book, ExitBookListAdapter.ViewHolder holder, int position) {
        this.book = book;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Needs the flag unset and a visible rect. Rank is 1-based, so position 0 is sent as rank
        // 1.
        if (!book.flag && this.holder.itemView.getGlobalVisibleRect(new Rect())) {
            String bookId = book.bookId;
            int rank = this.position + 1;
            Params params = new Params();
            params.put("module_name", "new_user_retain");
            params.put("book_id", bookId);
            params.put("rank", rank);
            ReportManager.reportEvent("show_book", params);
            book.flag = true;
        }
        // The listener removes itself after its first pre-draw whatever the outcome, so a row off
        // screen at that moment is never reported by this listener.
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current draw pass continue.
        return true;
    }
}
