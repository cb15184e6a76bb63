/*
 * Reports a show_book event for a UG cold-start list item when its view has a visible area on
 * screen at the first pre-draw pass. The book's flag marks it as reported, so it is never reported
 * twice. The listener removes itself after that first pass whether or not the item was visible, so
 * an item hidden on that pass is not reported by this listener.
 */
package app.ug.bookdraw;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.coldboot.dialog.adapter.UgBookListAdapter;

public final class BookItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ItemDataModel book;
    public final UgBookListAdapter.UgBookItemHolder itemHolder;
    public final ItemDataModel bookCell;

    public BookItemPreDrawListener(ItemDataModel itemDataModel, UgBookListAdapter.UgBookItemHolder holder, ItemDataModel bookCell) {
        this.book = itemDataModel;
        this.itemHolder = holder;
        this.bookCell = bookCell;
    }

    @Override
    public boolean onPreDraw() {
        // The book id comes from book, but genre comes from bookCell. Returning true lets drawing
        // go ahead in every case.
        if (!book.flag && itemHolder.itemView.getGlobalVisibleRect(new Rect())) {
            String bookId = book.bookId;
            int i = bookCell.genre;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("module_name", "first_launch");
            params.put("genre", i);
            ReportManager.reportEvent("show_book", params);
            book.flag = true;
        }
        itemHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
