/*
 * Filter-header listener for the bookshelf list. onReset takes the data list for the configured
 * default filter, caches a copy under a key derived from the fragment, and opens the library
 * filter page with that key. onFilterChanged applies the chosen index to the fragment, reports it
 * and saves it in preferences.
 */
package app.bookshelf.list;

import analytics.event.Params;
import app.config.model.EnableFlagConfigAlt;
import app.image.LogUtils2;
import app.library.filter.header.BookFilterHeader;
import app.library.view.BookListCache;
import app.library.view.LibraryPreferences;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShelfFilterCallback implements BookFilterHeader.FilterListener {
    public final BookShelfListFragment fragment;

    public ShelfFilterCallback(BookShelfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        // Reads the remote filter config, falling back to the supplied EnableFlagConfigAlt. If it
        // is enabled, bucket 10 is used; otherwise bucket 0.
        Object config = SsConfigManager.getValue("mylist_filter_v435", new EnableFlagConfigAlt(false, 1));
        int filterValue;
        if (((EnableFlagConfigAlt) config).getEnable()) {
            filterValue = 10;
        } else {
            filterValue = 0;
        }
        List dataList = this.fragment.getDataByType().get(filterValue);
        // If that bucket has no list, nothing is reported and the page is not opened.
        if (dataList != null) {
            BookShelfListFragment fragment = this.fragment;
            Params params = new Params();
            params.put("tab_name", "library");
            params.put("category_name", "my_list");
            ReportManager.reportEvent("click_library_filter", params);
            // the fragment's hash code keys the list handed over to the filter page
            long cacheKey = fragment.hashCode();
            LogUtils2.i("BookShelfListFragment", "enterFilterPage(bookshelf) -> dataOwnerKey=" + cacheKey + " dataSize=" + dataList.size() + " filterValue=" + filterValue);
            BookListCache cache = BookLibraryViewModel.userHelper;
            // The CopyOnWriteArrayList constructor copies the list, so later shelf changes do not
            // alter the cached snapshot. Reusing the same key overwrites any earlier entry.
            cache.dataMap.put(cacheKey, new CopyOnWriteArrayList<>(dataList));
            PageRecorder pr = new PageRecorder();
            pr.extraInfo.put("tab_name", "library");
            pr.extraInfo.put("module_name", "my_list");
            // Only the key is passed to the navigator; the list itself stays in the shared cache.
            AppNavigator.openLibraryFilter$default(AppNavigator.INSTANCE, fragment.getContext(), 1003, fragment.getPageType(), 0, cacheKey, pr, false, 64);
        }
    }

    @Override
    public void onFilterChanged(int type, int index, int position, int locX, int locY, int sizeX, int sizeY) {
        BookShelfListFragment fragment = this.fragment;
        // The same index is applied to the fragment, reported, and saved as
        // bookshelf_last_selected_filter_value.
        fragment.setSelectedFilter(index);

        LibraryReporter.instance.reportFilter("library", type, index, "my_list", false);

        AppUtils.putIntPref(LibraryPreferences.getInstance().preferences, "bookshelf_last_selected_filter_value", index);
    }
}
