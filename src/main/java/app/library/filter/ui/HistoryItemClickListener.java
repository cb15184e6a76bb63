/*
 * Handles a tap on a history row. It builds a PageRecorder with the tab, module, rank, pool, book,
 * download and button parameters, then passes the click to the fragment's presenter. Long presses
 * do nothing.
 */
package app.library.filter.ui;

import android.view.View;

import app.anim.margin.BookHistoryItem;
import app.bookshelf.list.LibraryReporter;
import app.report2.PageRecorder;

import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

/**
 * Handles click events on history items in the library
 */
public final class HistoryItemClickListener implements BaseHeaderShowAdapter.ItemActionListener<BookHistoryListAdapterV2.ListItem> {
    public final LibraryFilterFragment fragment;

    public HistoryItemClickListener(LibraryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, int pos, BookHistoryListAdapterV2.ListItem data) {
        // Rows without data or without a history item are ignored.
        if (data != null && data.historyItem != null) {
            BookHistoryItem bookHistoryItem = data.historyItem;
            PageRecorder pageRecorder = new PageRecorder();
            pageRecorder.params.put("tab_name", fragment.tabName);
            pageRecorder.params.put("module_name", fragment.categoryName);
            // The rank is one-based and comes from pos, not position. For example, pos 0 gives
            // rank 1.
            pageRecorder.params.put("rank", Integer.valueOf(pos + 1));
            long poolId = bookHistoryItem.poolId;
            // pool_id is added as a string only when it is positive, so a zero or negative pool
            // leaves the key out.
            if (poolId > 0L) {
                pageRecorder.params.put("pool_id", String.valueOf(poolId));
            }
            String bookId = bookHistoryItem.bookId;
            pageRecorder.params.put("book_id", bookId);
            // The current type id is the filter bar's selectedTypeId, or initMainFilterType when
            // there is no filter bar. The same id is used for the download flag, the button name
            // and the presenter call.
            pageRecorder.params.put("has_download", String.valueOf(LibraryFilterFragment.isBookDownloaded(fragment, bookId, 
                fragment.filterBar != null ? fragment.filterBar.selectedTypeId : fragment.initMainFilterType)));
            pageRecorder.params.put("button_name", LibraryReporter.instance.getButtonName(
                fragment.filterBar != null ? fragment.filterBar.selectedTypeId : fragment.initMainFilterType));
            // The fixed category_name "last_read" marks this click as coming from a history row.
            pageRecorder.params.put("category_name", "last_read");
            fragment.presenter.getValue().handleHistoryClick(pos,
                fragment.filterBar != null ? fragment.filterBar.selectedTypeId : fragment.initMainFilterType,
                bookHistoryItem, pageRecorder, fragment.tabName);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int pos, BookHistoryListAdapterV2.ListItem data) {
    }
}
