/*
 * Responds to a change in the library filter header. It filters the cached book list for the
 * selected tab, shows the result at the top of the list, and reports the change. If there is no
 * view model or no cached list for that tab, nothing is refreshed or reported.
 */
package app.library.filter.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.bookshelf.list.LibraryReporter;
import app.library.filter.header.BookFilterHeader;
import app.library.view.BookListUtils;

import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;
import com.fenrivel.novel.pages.library.filter.vm.LibraryFilterViewModel;

import e.books.reading.apps.databinding.FragmentLibraryFilterBinding;

import java.util.List;

/**
 * Handles filter tab changes in the library
 */
public final class FilterChangeHandler extends BookFilterHeader.FilterListenerAdapter {
    public final LibraryFilterFragment fragment;

    public FilterChangeHandler(LibraryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged(int category, int selectedTabIndex, 
            int mainTabTypeId, int subTabStatusId, int updateTabId, 
            int freeTabId, int selectedStatusFilterId) {
        String tabName;
        String tabName2;
        LibraryFilterViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            // The cache is keyed by the selected tab index. A missing entry returns null, so
            // nothing happens for that tab.
            List it = (List) viewModel.itemsCache.get(selectedTabIndex);
            if (it != null) {
                // The filter combines the update, free and status ids, so all three header rows
                // apply together, not only the one that changed.
                List filteredList = BookListUtils.filterBooks(
                    updateTabId, freeTabId, selectedStatusFilterId, it);
                fragment.updateBookList(filteredList, updateTabId, freeTabId, selectedStatusFilterId);
                FragmentLibraryFilterBinding binding = fragment.binding;
                RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
                if (recyclerView != null) {
                    // Stopping an active fling or drag first keeps the old scroll from moving the
                    // list on after the jump to the top.
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.stopScroll();
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                // Report the id selected in the header row that changed
                switch (category) {
                    case 0:
                        tabName2 = fragment.tabName;
                        tabName = fragment.categoryName;
                        int tabId = updateTabId;
                        LibraryReporter.instance.reportFilterChange(tabName2, category, tabId, tabName, true);
                        break;
                    case 1:
                        tabName2 = fragment.tabName;
                        tabName = fragment.categoryName;
                        // For example, if category is 1 and freeTabId is 7, the report carries 7
                        // no matter what the other two ids are.
                        int tabId2 = freeTabId;
                        LibraryReporter.instance.reportFilterChange(tabName2, category, tabId2, tabName, true);
                        break;
                    default:
                        String tabName3 = fragment.tabName;
                        String categoryName = fragment.categoryName;
                        LibraryReporter.instance.reportFilterChange(tabName3, category, selectedStatusFilterId, categoryName, true);
                        break;
                }
            }
        }
    }
}
