/*
 * Handles a tap on a library book row. It builds a PageRecorder describing the book's origin and
 * the active filter, then passes the click to the presenter along with the in-review toast
 * callback. Long presses do nothing.
 */
package app.library.filter.ui;

import android.view.View;

import app.bookshelf.list.LibraryReporter;
import bookshelf.model.BookShelfItem;
import bookshelf.model.BookShelfModel;
import app.report2.PageRecorder;

import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;

/**
 * Handles click events on library items
 */
public final class LibraryItemClickListener implements BaseHeaderShowAdapter.ItemActionListener<BookShelfItem> {
    public final LibraryFilterFragment fragment;

    public LibraryItemClickListener(LibraryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, int pos, BookShelfItem data) {
        // Rows with no item or no book are ignored.
        if (data != null) {
            BookShelfModel book = data.book;
            if (book != null) {
                PageRecorder recorder = new PageRecorder();
                recorder.params.put("tab_name", "library");
                // The rank is one-based from position. For example, position 4 gives rank 5.
                recorder.params.put("rank", Integer.valueOf(position + 1));
                // addType 2 marks a built-in book, which also records its pool id. Any other
                // addType is reported as user_added, with no pool id.
                if (book.addType == 2) {
                    recorder.params.put("module_name", "built_in");
                    recorder.params.put("pool_id", book.poolId);
                } else {
                    recorder.params.put("module_name", "user_added");
                }
                // The button name comes from the fragment's static getFilterType, while the
                // presenter call below uses the filter bar's selected type id or
                // initMainFilterType.
                recorder.params.put("button_name", LibraryReporter.instance.getButtonName(LibraryFilterFragment.getFilterType(fragment)));
                recorder.params.put("category_name", "my_list");
                fragment.presenter.getValue().handleBookClick(position, book,
                    fragment.filterBar != null ? fragment.filterBar.selectedTypeId : fragment.initMainFilterType, recorder,
                    new InReviewToastAction(fragment, book));
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int pos, BookShelfItem data) {
    }
}
