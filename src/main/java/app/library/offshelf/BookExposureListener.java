/*
 * Sends one show_book analytics event when a recommended off-shelf book's item view first becomes
 * visible on screen. As a pre-draw listener it checks on each draw pass. It sends the event with
 * the adapter's source book and entry point, then sets the item's flag and unregisters itself. An
 * item already flagged only unregisters.
 */
package app.library.offshelf;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;

import app.book.model.ItemDataModel;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfRecAdapter;

import java.util.Objects;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final RecyclerView.ViewHolder holder;
    
    public final int position;
    
    public final BookOffShelfRecAdapter adapter;
    
    public final ItemDataModel item;
    
    public BookExposureListener(ItemDataModel item, RecyclerView.ViewHolder holder, BookOffShelfRecAdapter adapter, int position) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.item.flag) {
            Rect rect = new Rect();
            boolean visible = this.holder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.holder.itemView.getLocationOnScreen(location);
            // A view still at screen position (0,0) counts as not yet placed, so no event is sent
            // even if the visible-rect check passed.
            boolean atOrigin = (location[0] == 0 && location[1] == 0) ? true : false;
            if (visible && !atOrigin) {
                BookOffShelfRecAdapter bookOffShelfRecAdapter = this.adapter;
                String bookId = this.item.bookId, fromBookId = bookOffShelfRecAdapter.fromBookId;
                String enterFrom = bookOffShelfRecAdapter.enterFrom;
                int itemPosition = this.position;
                Objects.requireNonNull(bookOffShelfRecAdapter);
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("module_name", "ban_book_more");
                params.put("from_book_id", fromBookId);
                params.put("position", enterFrom);
                // rank is one-based, so position 0 reports rank 1.
                params.put("rank", itemPosition + 1);
                ReportManager.reportEvent("show_book", params);
                this.item.flag = true;
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the draw go ahead whether or not the event was sent.
        return true;
    }
}
