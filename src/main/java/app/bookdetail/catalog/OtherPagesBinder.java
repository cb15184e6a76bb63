/*
 * Runnable that binds the pages a BookDesPagerAdapterV4 holds but has not filled yet: it walks the
 * adapter's activeHolders, and for each page without content it updates the primary state for that
 * position and then binds the holder there.
 */
package app.bookdetail.catalog;

import android.util.SparseArray;

import app.image.LogUtils2;
import book.detail.listener.BookPageController;

import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapterV4;

public final class OtherPagesBinder implements Runnable {

    public final BookDesPagerAdapterV4 adapter;

    @Override
    public final void run() {
        LogUtils2.debugLogAlt("BookDesPagerAdapter", "bindViewsForOtherPage");
        BookDesPagerAdapterV4 pagerAdapter = adapter;
        SparseArray<BookDesPagerAdapterV4.PageHolder> holders = pagerAdapter.activeHolders;
        int size = holders.size();
        for (int i = 0; i < size; i++) {
            // keyAt gives the pager position the holder is stored under, not its index in the
            // array.
            int position = holders.keyAt(i);
            BookDesPagerAdapterV4.PageHolder holder = holders.valueAt(i);
            BookPageController page = holder.page;
            // Holders with a null page, or whose page already has content, are skipped, so running
            // this again does not rebind filled pages.
            if (page != null && !page.hasContent()) {
                pagerAdapter.updatePrimaryState(page, position, true);
                pagerAdapter.bindHolder(holder, position);
            }
        }
    }

    public OtherPagesBinder(BookDesPagerAdapterV4 bookDesPagerAdapterV4) {
        this.adapter = bookDesPagerAdapterV4;
    }
}
