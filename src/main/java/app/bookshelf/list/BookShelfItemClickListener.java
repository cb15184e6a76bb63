/*
 * Handles taps and long presses on cells of the shelf grid for a fragment. A tap on the trailing
 * cell with no book opens the add-books page and reports a click_module event, unless the shelf is
 * in edit mode. A tap on any other cell either toggles its selection in edit mode or opens the
 * book. A long press asks the library view to start book editing, but only when the page is
 * visible, not already editing, and the pressed cell holds a book within range. All shared state
 * is read from or written to the fragment and its grid adapter.
 */
package app.bookshelf.list;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.image.LogUtils2;
import app.library.bookshelf.header.BookShowHeaderViewWrapper;
import app.library.filter.header.BookFilterHeader;
import app.navigation.AppNavigator;
import app.pages.library.BookLibraryView;
import app.pages.library.EditMode;
import app.report2.DefaultPageRecorder;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util2.AppUtils;
import bookshelf.model.BookShelfItem;
import bookshelf.model.BookShelfModel;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookShelfItemClickListener implements BaseHeaderShowAdapter.ItemActionListener {
    public final BookShelfListFragment fragment;

    public BookShelfItemClickListener(BookShelfListFragment bookShelfListFragment) {
        this.fragment = bookShelfListFragment;
    }

    @Override
    public void onItemClick(View view, int adapterPosition, int position, Object data) {
        BookShelfItem bookShelfItem = (BookShelfItem) data;
        Intrinsics.checkNotNullParameter(view, "view");
        if (bookShelfItem == null) {
            return;
        }
        BookShelfListFragment bookShelfListFragment = this.fragment;
        BookShelfGridAdapter bookShelfGridAdapter = bookShelfListFragment.getGridAdapter();
        if (bookShelfGridAdapter == null) {
            return;
        }
        // The trailing cell without a book opens the add-books page.
        if (adapterPosition != bookShelfGridAdapter.getDataCount() - 1 || bookShelfItem.book != null) {
            if (bookShelfListFragment.isEditing) {
                // In edit mode a tap flips the item's flag, and the adapter's pendingItems list is
                // kept in step with it.
                bookShelfItem.isSelected = !bookShelfItem.isSelected;
                if (bookShelfItem.isSelected) {
                    // The indexOf guard keeps pendingItems free of duplicates, so its size counts
                    // distinct selected items.
                    if (bookShelfGridAdapter.pendingItems.indexOf(bookShelfItem) < 0) {
                        bookShelfGridAdapter.pendingItems.add(bookShelfItem);
                    }
                } else {
                    bookShelfGridAdapter.pendingItems.remove(bookShelfItem);
                }
                BookLibraryView bookLibraryView = bookShelfListFragment.listener;
                if (bookLibraryView != null) {
                    // Passing the fragment's current editType back to the view refreshes the edit
                    // controls after the selection change.
                    bookLibraryView.switchEditMode(bookShelfListFragment.editType);
                }
                EditMode editMode = EditMode.BookEdit;
                RecyclerHeaderFooterAdapter baseAdapter = bookShelfListFragment.getGridAdapter();
                List dataList;
                Integer selectedCount = null;
                // dataCount is null when the adapter or its data list is missing.
                Integer dataCount = (baseAdapter == null || (dataList = baseAdapter.dataList) == null) ? null : Integer.valueOf(dataList.size());
                BaseBookShelfAdapter gridAdapter = bookShelfListFragment.getGridAdapter();
                if (gridAdapter != null) {
                    List<BookShelfItem> pendingItems = gridAdapter.pendingItems;
                    selectedCount = pendingItems != null ? Integer.valueOf(pendingItems.size()) : null;
                }
                // Both counts are boxed and compared with areEqual, so two nulls also count as all
                // selected. For example, 5 entries with 5 pending gives true, and 5 with 4 gives
                // false.
                boolean allSelected = Intrinsics.areEqual(dataCount, selectedCount);
                BookLibraryView editListener = bookShelfListFragment.listener;
                if (editListener != null) {
                    editListener.setEditModeState(editMode, allSelected);
                }
                // The fragment's own flag is set after the view is told, so both end up holding
                // the same value.
                bookShelfListFragment.setAllSelected(allSelected);
                return;
            }
            BookShelfModel model = bookShelfItem.book;
            if (model != null) {
                // An item whose book is null does nothing here outside edit mode.
                bookShelfListFragment.onBookClick(adapterPosition, model);
            }
        } else if (!bookShelfListFragment.isEditing) {
            BookShowHeaderViewWrapper bookShowHeaderViewWrapper = bookShelfListFragment.getHeaderWrapper();
            BookFilterHeader bookFilterHeader;
            Integer selectedTypeId;
            // openType is "2" only when the filter header's selected type id is 4. A missing
            // wrapper, a missing header or a null id all give null.
            String openType = (bookShowHeaderViewWrapper == null || (bookFilterHeader = bookShowHeaderViewWrapper.bookFilterView) == null || (selectedTypeId = bookFilterHeader.selectedTypeId) == null || selectedTypeId.intValue() != 4) ? null : "2";
            Context context = bookShelfListFragment.getContext();
            PageRecorder recorder = new DefaultPageRecorder("bookshelf", "edit", "add");
            recorder.extraInfo.put("enter_tab_from", "library_more");
            // Mask 8 marks the fourth argument, passed as null, so that it takes its default
            // value.
            AppNavigator.openWithRecorder$default(AppNavigator.INSTANCE, context, recorder, openType, null, 8);
            Intrinsics.checkNotNullParameter("library_more", "moduleName");
            Intrinsics.checkNotNullParameter("library", "tabName");
            Intrinsics.checkNotNullParameter("my_list", "categoryName");
            Params params = new Params();
            params.put("tab_name", "library");
            params.put("module_name", "library_more");
            params.put("category_name", "my_list");
            // The report carries the same fixed tab, module and category values that were checked
            // above.
            ReportManager.onReport("click_module", params);
        }
    }

    @Override
    public void onItemLongClick(View view, int adapterPosition, int position, Object data) {
        BookShelfItem bookShelfItem = (BookShelfItem) data;
        Intrinsics.checkNotNullParameter(view, "view");
        // The visibility check comes first, and each early exit logs its reason under the
        // fragment's tag.
        if (!this.fragment.isVisibleWithParent()) {
            LogUtils2.infoLogAlt("BookShelfListFragment", "onItemLongClick return because isPageVisible=false!!");
        } else if (this.fragment.isEditing) {
            LogUtils2.infoLogAlt("BookShelfListFragment", "onItemLongClick return because isInEditMode=true!!");
        } else {
            BookShelfListFragment bookShelfListFragment = this.fragment;
            // editType is set before the adapter and item checks, so it stays BookEdit even when a
            // later check returns early.
            bookShelfListFragment.editType = EditMode.BookEdit;
            BaseBookShelfAdapter baseBookShelfAdapter = bookShelfListFragment.getGridAdapter();
            if (baseBookShelfAdapter == null) {
                return;
            }
            if (bookShelfItem == null) {
                LogUtils2.infoLogAlt("BookShelfListFragment", AppUtils.newBuilderStrIntStr("onItemLongClick return because position=", position, " dataSize=").append(baseBookShelfAdapter.getDataCount()).toString());
                return;
            }
            // The upper bound excludes the last index. With getDataCount() equal to 6, positions 0
            // to 4 pass and position 5 is rejected. A cell without a book is also rejected.
            if (position < 0 || position >= baseBookShelfAdapter.getDataCount() - 1 || bookShelfItem.book == null) {
                StringBuilder logBuilder = AppUtils.newBuilderStrIntStr("onItemLongClick return because position=", position, " dataSize=");
                logBuilder.append(baseBookShelfAdapter.getDataCount());
                logBuilder.append(" model=null");
                LogUtils2.infoLogAlt("BookShelfListFragment", logBuilder.toString());
                return;
            }
            RecyclerHeaderFooterAdapter baseAdapter = bookShelfListFragment.getGridAdapter();
            List dataList;
            // hasTwoItems is true only when the data list holds exactly two entries.
            boolean hasTwoItems = baseAdapter != null && (dataList = baseAdapter.dataList) != null && dataList.size() == 2;
            BookLibraryView bookLibraryView = bookShelfListFragment.listener;
            if (bookLibraryView != null) {
                // The view receives the edit type, the pressed position, true, 0 and the two-entry
                // flag.
                bookLibraryView.applyFilter(bookShelfListFragment.editType, position, true, 0, hasTwoItems);
            }
        }
    }
}
