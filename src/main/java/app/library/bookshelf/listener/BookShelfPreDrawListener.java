/*
 * Reports a bookshelf grid cell as shown the first time it is actually drawn on screen, then
 * detaches itself. A real book is reported once per adapter through the reportedBookIds set, with
 * short videos using a separate call. A cell without a book counts toward the adapter's "more"
 * module counter. The item's isLocked flag keeps a recycled or re-bound cell from reporting again.
 */
package app.library.bookshelf.listener;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.BookCategory;
import app.bookshelf.list.LibraryReporter;
import bookshelf.model.BookShelfItem;
import bookshelf.model.BookShelfModel;

import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter;

public final class BookShelfPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BookShelfGridAdapter adapter;
    public final BookShelfItem item;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public BookShelfPreDrawListener(BookShelfItem item, RecyclerView.ViewHolder holder, BookShelfGridAdapter adapter, int position) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onPreDraw() {
        // An item already locked by an earlier pass only removes this listener.
        if (!item.isLocked) {
            Rect childRect = new Rect();
            boolean isVisible = holder.itemView.getGlobalVisibleRect(childRect);

            int[] location = new int[2];
            holder.itemView.getLocationOnScreen(location);
            boolean isAtScreenZero = location[0] == 0 && location[1] == 0;
            // If the cell is off screen or still at screen origin, nothing happens and the
            // listener stays attached, so the check repeats on the next pre-draw.
            if (isVisible && !isAtScreenZero) {
                BookShelfModel book = item.book;
                if (book != null) {
                    // Header rows are excluded from the rank: position 5 with 2 headers gives rank
                    // 3.
                    int rank = this.position - this.adapter.headers.size();
                    // Empty ids and select mode skip the report, but the item is still locked
                    // below, so that cell will not report later.
                    if (!this.adapter.reportedBookIds.contains(book.bookId) && !TextUtils.isEmpty(book.bookId) && !this.adapter.getSelectMode()) {
                        if (book.bookCategory == BookCategory.SHORT_VIDEO.getValue()) {
                            // 448: bit mask of the arguments left at their defaults
                            LibraryReporter.reportShortVideo(LibraryReporter.INSTANCE, book.bookId, "my_list", rank, this.adapter.tabName, null, book.addType, null, null, null, 448);
                        } else {
                            LibraryReporter.INSTANCE.reportBookShow(book.bookId, book.addType, rank, String.valueOf(book.poolId), book.chapterCount == 200, book.bookCategory, this.adapter.tabName, book.extras, null, null,
                                    null);
                        }
                        this.adapter.reportedBookIds.add(book.bookId);
                    }
                } else {
                    // The module event fires only while the counter reads 1 before its increment,
                    // so it fires at most once until the counter is reset.
                    if (this.adapter.moreShowCount == 1 && !this.adapter.getSelectMode()) {
                        Params params = new Params();
                        params.put("tab_name", "library");
                        params.put("module_name", "library_more");
                        ReportManager.reportEvent("show_module", params);
                    }
                    this.adapter.moreShowCount++;
                }
                item.isLocked = true;
                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the current frame draw in every case.
        return true;
    }
}
