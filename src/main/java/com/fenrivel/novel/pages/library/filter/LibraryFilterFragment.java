/*
 * Shows the books of one cached list on a filter page, either as a grid or as a list, and hands
 * the chosen filter type back when the page closes. createContentView reads the arguments, builds
 * the filter header and the single adapter for the mode, and feeds the cached list under
 * dataOwnerKey into a view model through a consumer. Each change of the view model's items calls
 * showSelectedBooks, which takes that type's books from itemsCache, narrows them with the header's
 * paging values and passes them to updateBookList. The header must exist before showSelectedBooks
 * runs, since that method reads it without a null check.
 */
package com.fenrivel.novel.pages.library.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.ScreenUtils;
import app.library.filter.header.BookFilterHeader;
import app.library.filter.ui.DownloadStatusChecker;
import app.library.filter.ui.FilterChangeHandler;
import app.library.filter.ui.FilterTabsProvider;
import app.library.filter.ui.HistoryItemClickListener;
import app.library.filter.ui.LibraryItemClickListener;
import app.library.filter.ui.SeriesFilterTabsFactory;
import app.library.filter.ui.StatusFilterTabsFactory;
import app.library.history.BookShelfLocalDataConsumer;
import app.library.history.ReadHistoryLocalDataConsumer;
import app.library.view.BookListUtils;
import app.library.view.BookOpener;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;
import com.fenrivel.novel.pages.library.filter.vm.LibraryFilterViewModel;

import e.books.reading.apps.databinding.FragmentLibraryFilterBinding;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The filter page of the shelf (show_type 0, a grid) and of the reading history (show_type 1, a
 * list). The books come from the list the opening page left in BookLibraryViewModel.listCache under
 * data_owner_key; the chosen type goes back as init_main_filter_type.
 */
public final class LibraryFilterFragment extends AbsFragment {
    public FragmentLibraryFilterBinding binding;
    public LibraryFilterViewModel viewModel;
    public BookFilterHeader filterBar;
    /**
     * The type used until the filter header exists, and 0 when the argument is missing.
     */
    public int initMainFilterType;
    /**
     * Only 0 gives the grid; 1 or any other value gives the history list.
     */
    public int showType;
    /**
     * Key into BookLibraryViewModel.listCache and into the view model; it is 0L when the argument
     * is missing.
     */
    public long dataOwnerKey;
    public String tabName = "library";
    public String categoryName = "my_list";
    /**
     * Only the adapter for the current mode is built; the other stays null for the page's whole
     * life.
     */
    public BookShelfGridAdapter shelfAdapter;
    public BookHistoryListAdapterV2 historyAdapter;
    /**
     * Built on first get, so it takes the tabName set at that moment; use it only after
     * createContentView has applied enter_from.
     */
    public final Lazy<BookOpener> presenter = LazyKt.lazy(() ->
            new BookOpener(getSafeContext(), tabName, null, new DownloadStatusChecker(this)));

    /** Whether the book of this id is downloaded for the given type. */
    public static boolean isBookDownloaded(LibraryFilterFragment fragment, String bookId, int typeId) {
        return AppUtilsKt.isBookDownloadable(bookId, typeId);
    }

    /** The type chosen in the filter bar, or the type the page was opened with. */
    public static int getFilterType(LibraryFilterFragment fragment) {
        // Before the header is built, a page opened with type 2 reports 2; afterwards the header's
        // selectedTypeId wins.
        return fragment.filterBar != null ? fragment.filterBar.selectedTypeId : fragment.initMainFilterType;
    }

    /** The shelf shows its books in a grid; the history shows a list. */
    public boolean isGridMode() {
        return showType == 0;
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Without arguments every field keeps its default: type 0, grid mode, key 0L, tab
        // "library", module "my_list".
        Bundle args = getArguments();
        if (args != null) {
            initMainFilterType = args.getInt("init_main_filter_type", 0);
            showType = args.getInt("show_type", 0);
            dataOwnerKey = args.getLong("data_owner_key", 0L);
            Serializable enterFrom = args.getSerializable("enter_from");
            // enter_from counts only when it is a PageRecorder, and each of its two extras
            // replaces its default only when present; String.valueOf turns any Serializable into
            // text.
            if (enterFrom instanceof PageRecorder) {
                Serializable tab = ((PageRecorder) enterFrom).extraInfo.get("tab_name");
                Serializable module = ((PageRecorder) enterFrom).extraInfo.get("module_name");
                if (tab != null) {
                    tabName = String.valueOf(tab);
                }
                if (module != null) {
                    categoryName = String.valueOf(module);
                }
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_filter, container, false);
        binding.ivBack.setOnClickListener(v -> handleBackPressed());

        // The header is built before the adapters and the view model, so it is ready when the
        // first item change calls showSelectedBooks.
        filterBar = new BookFilterHeader(getSafeContext(), binding.filterBarContainer,
                new FilterTabsProvider(this, new StatusFilterTabsFactory(getResources(), this),
                        new SeriesFilterTabsFactory(getResources()), getResources()));
        filterBar.setListener(new FilterChangeHandler(this));
        binding.filterBarContainer.addView(filterBar.view);

        if (isGridMode()) {
            // Three columns, with covers sized from 88dp converted to pixels.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
            shelfAdapter = new BookShelfGridAdapter(ScreenUtils.dpToPx(88f), false);
            shelfAdapter.setItemClickListener(new LibraryItemClickListener(this));
            binding.recyclerView.setAdapter(shelfAdapter);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
            historyAdapter = new BookHistoryListAdapterV2(getSafeContext(), false, false);
            historyAdapter.setListener(new HistoryItemClickListener(this));
            binding.recyclerView.setAdapter(historyAdapter);
        }

        viewModel = new LibraryFilterViewModel(dataOwnerKey);
        // The posted resource itself is not read; showSelectedBooks takes the books from
        // itemsCache each time.
        viewModel.itemsLiveData.observe(this, resource -> showSelectedBooks());
        // The entry can be null when nothing is cached under the key; it is handed to the consumer
        // as it is.
        List books = BookLibraryViewModel.listCache.cache.get(dataOwnerKey);
        // A failure in either consumer is only printed, and the page still returns its view with
        // whatever the view model already holds.
        try {
            if (isGridMode()) {
                new BookShelfLocalDataConsumer(viewModel).accept(books);
            } else {
                new ReadHistoryLocalDataConsumer(viewModel).accept(books);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /** Shows the books of the type, status and progress chosen in the filter bar. */
    public void showSelectedBooks() {
        // itemsCache is keyed by filter type, so a type with no entry gives null, which
        // updateBookList shows as the empty view.
        List books = (List) viewModel.itemsCache.get(getFilterType(this));
        List filtered = BookListUtils.filterBooks(filterBar.getStartIndex(), filterBar.getPageCount(),
                filterBar.getPageSize(), books);
        updateBookList(filtered, filterBar.getStartIndex(), filterBar.getPageCount(), filterBar.getPageSize());
    }

    /** Puts the filtered books in the list; the empty view shows when there are none. */
    public void updateBookList(List books, int startIndex, int pageCount, int pageSize) {
        if (shelfAdapter != null) {
            // A null list is passed with a count of 0.
            shelfAdapter.setBookshelfDataList(books, false, books != null ? books.size() : 0);
        }
        if (historyAdapter != null) {
            // The history adapter also gets the current type along with the books.
            historyAdapter.updateGroupedList(books, getFilterType(this));
        }
        // A null or empty list hides the recycler and shows the empty view; any other list does
        // the reverse.
        boolean empty = books == null || books.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Hands the chosen type back to the page that opened this one. */
    public void setFilterResult(Activity activity) {
        Intent data = new Intent();
        data.putExtra("init_main_filter_type", getFilterType(this));
        activity.setResult(Activity.RESULT_OK, data);
    }

    /** Back (the key, the back icon): the chosen type goes back and the page closes. */
    public void handleBackPressed() {
        // When the fragment is no longer attached, neither a result nor finish happens.
        Activity activity = getActivity();
        if (activity != null) {
            // The result is set before finish so that the opening page receives the chosen type.
            setFilterResult(activity);
            activity.finish();
        }
    }
}
