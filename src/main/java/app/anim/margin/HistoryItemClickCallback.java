/*
 * Turns click and long-press events from the history adapter into edit-mode changes or book
 * opening for the history list view. In edit mode, a click toggles the item's checked state, keeps
 * the adapter's checkedItems list matching it, refreshes that row and pushes the all-selected flag
 * to the page host. Outside edit mode, a click fills a PageRecorder with report parameters, sends
 * a click report and asks the presenter to handle the history click. A long press outside edit
 * mode asks the page host to enter book edit mode at the pressed item.
 */
package app.anim.margin;

import android.view.View;

import app.report2.PageRecorder;
import app.book.model.BookCategory;
import app.pages.library.BookLibraryView;
import app.pages.library.EditMode;
import app.bookhistory.BookHistoryRepository;
import app.bookshelf.list.LibraryReporter;
import app.library.bookshelf.header.BookShowHeaderViewWrapper;
import app.library.filter.header.BookFilterHeader;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;
import com.fenrivel.novel.pages.library.history.BookHistoryListView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickCallback implements BaseHeaderShowAdapter.ItemActionListener {

    public final BookHistoryListView listView;

    public HistoryItemClickCallback(BookHistoryListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(View view, int dataIndex, int position, Object item) {
        BookHistoryListAdapterV2.ListItem clickedItem = (BookHistoryListAdapterV2.ListItem) item;
        Intrinsics.checkNotNullParameter(view, "view");
        // dataIndex is the data index, excluding headers. Negative or out-of-range indexes are ignored,
        // and with no adapter the count is 0.
        if (dataIndex >= 0) {
            RecyclerHeaderFooterAdapter adapter = listView.adapter;
            boolean allSelected = false;
            if (dataIndex < (adapter != null ? adapter.getDataCount() : 0)) {
                // Edit mode takes precedence: a click here only toggles selection and never opens
                // the book, even when clickedItem is null.
                if (listView.isEditMode) {
                    BookHistoryListAdapterV2 bookHistoryListAdapterV2 = listView.adapter;
                    if (bookHistoryListAdapterV2 != null) {
                        BookHistoryListAdapterV2.ListItem listItem = bookHistoryListAdapterV2.getItem(dataIndex);
                        // The checked flag is flipped first, then checkedItems is made to match
                        // it; adding only when the item is absent keeps the list from holding a
                        // duplicate.
                        boolean checked = !listItem.checked;
                        listItem.checked = checked;
                        if (checked) {
                            if (bookHistoryListAdapterV2.checkedItems.indexOf(listItem) < 0) {
                                bookHistoryListAdapterV2.checkedItems.add(listItem);
                            }
                        } else {
                            bookHistoryListAdapterV2.checkedItems.remove(listItem);
                        }
                        // The adapter row is the header count plus the data index; e.g. with one
                        // header view, data index 2 refreshes adapter row 3.
                        bookHistoryListAdapterV2.notifyItemChanged(bookHistoryListAdapterV2.headerViews.size() + dataIndex);
                    }
                    BookHistoryListView listView = this.listView;
                    EditMode editMode = EditMode.BookEdit;
                    BookHistoryListAdapterV2 adapterForList = listView.adapter;
                    if (adapterForList != null) {
                        List<BookHistoryItem> historyItems = adapterForList.getHistoryItems();
                        BookHistoryListAdapterV2 adapterForSelected = listView.adapter;
                        // All are selected when the selected count equals the full history size;
                        // e.g. 5 of 5 gives true and 4 of 5 gives false. With no adapter the flag
                        // stays false.
                        allSelected = (adapterForSelected != null ? adapterForSelected.getSelectedItems().size() : 0) == historyItems.size();
                    }
                    // The host's edit state and the view's allSelected field take the same value
                    // before the host is switched to BookEdit.
                    BookLibraryView presenter = listView.pageHost;
                    if (presenter != null) {
                        presenter.setEditModeState(editMode, allSelected);
                    }
                    listView.allSelected = allSelected;
                    BookLibraryView presenter2 = this.listView.pageHost;
                    if (presenter2 != null) {
                        presenter2.switchEditMode(editMode);
                    }
                } else if (clickedItem != null) {
                    BookHistoryItem historyItem = clickedItem.historyItem;
                    if (historyItem != null) {
                        BookHistoryListView bookHistoryListView = this.listView;
                        PageRecorder pageRecorder = new PageRecorder();
                        String tabName = bookHistoryListView.tabName;
                        pageRecorder.params.put("tab_name", tabName);
                        String moduleName = bookHistoryListView.getCategoryName();
                        pageRecorder.params.put("module_name", moduleName);
                        // rank comes from the position argument, not dataIndex, and is 1-based:
                        // position 0 is reported as rank 1.
                        Integer rank = position + 1;
                        pageRecorder.params.put("rank", rank);
                        pageRecorder.params.put("page_type", "landing_page");
                        long poolIdNumber = historyItem.poolId;
                        // pool_id is added only for a positive pool id; 0 or a negative id leaves
                        // it out.
                        if (poolIdNumber > 0L) {
                            String poolId = String.valueOf(poolIdNumber);
                            pageRecorder.params.put("pool_id", poolId);
                        }
                        String bookId = historyItem.bookId;
                        pageRecorder.params.put("book_id", bookId);
                        // has_download is the string form of the view's download check for this
                        // book under the current tab id.
                        String hasDownload = String.valueOf(bookHistoryListView.checkDownloadStatus(bookId, bookHistoryListView.getCurrentTabId()));
                        pageRecorder.params.put("has_download", hasDownload);
                        LibraryReporter libraryReporter = LibraryReporter.instance;
                        String buttonName = libraryReporter.getButtonName(bookHistoryListView.getCurrentTabId());
                        pageRecorder.params.put("button_name", buttonName);
                        pageRecorder.params.put("category_name", "last_read");
                        int category = historyItem.bookCategory;
                        int shortVideoValue = BookCategory.SHORT_VIDEO.getValue();
                        int selectedTypeId = -1;
                        // Short videos are reported as a last_read click and other categories as a
                        // book click. Both carry the type id selected in the banner header's
                        // filter, or -1 when the header or its filter is absent.
                        if (category == shortVideoValue) {
                            BookShowHeaderViewWrapper header = bookHistoryListView.bannerHeaderView;
                            if (header != null) {
                                BookFilterHeader filterHeader = header.bookFilterView;
                                if (filterHeader != null) {
                                    selectedTypeId = filterHeader.selectedTypeId;
                                }
                            }
                            LibraryReporter.reportLastReadClick(libraryReporter, bookId, "last_read", position, selectedTypeId, null, 3, moduleName,
                                    bookHistoryListView.tabName, null, 256);
                        } else {
                            String clickedBookId = historyItem.bookId;
                            int clickedCategory = historyItem.bookCategory;
                            BookShowHeaderViewWrapper header = bookHistoryListView.bannerHeaderView;
                            if (header != null) {
                                BookFilterHeader filterHeader = header.bookFilterView;
                                if (filterHeader != null) {
                                    selectedTypeId = filterHeader.selectedTypeId;
                                }
                            }
                            Integer typeId = selectedTypeId;
                            // Book clicks also carry the repository's shared extraParams.
                            LibraryReporter.reportBookClick(libraryReporter, clickedBookId, 3, position, null, null, clickedCategory, typeId,
                                    BookHistoryRepository.getInstance().extraParams, bookHistoryListView.tabName, moduleName, null, 1048);
                        }
                        // Opening the book is left to the lazily obtained presenter, which
                        // receives the recorder with every parameter gathered above.
                        bookHistoryListView.presenterLazy.getValue().handleHistoryClick(position, bookHistoryListView.getCurrentTabId(), historyItem, pageRecorder, bookHistoryListView.tabName);
                    }
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int dataIndex, int position, Object item) {
        BookHistoryListAdapterV2.ListItem clickedItem = (BookHistoryListAdapterV2.ListItem) item;
        Intrinsics.checkNotNullParameter(view, "view");
        if (dataIndex >= 0) {
            RecyclerHeaderFooterAdapter adapter = listView.adapter;
            // Long presses in edit mode, or on negative or out-of-range data indexes, do nothing.
            if (dataIndex < (adapter != null ? adapter.getDataCount() : 0) && !listView.isEditMode) {
                BookHistoryListView listView = this.listView;
                BookLibraryView presenter = listView.pageHost;
                if (presenter != null) {
                    EditMode editMode = EditMode.BookEdit;
                    BookHistoryListAdapterV2 bookHistoryListAdapterV2 = listView.adapter;
                    // The last argument tells the host whether the list holds exactly one history
                    // item; it is false when the adapter is null.
                    presenter.applyFilter(editMode, dataIndex, true, 1, bookHistoryListAdapterV2 != null && bookHistoryListAdapterV2.getHistoryItems().size() == 1);
                }
            }
        }
    }
}
