package com.fenrivel.novel.pages.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.book.model.BookCoverData;
import app.bookdetail.data.BookDetailData;
import app.bookdetail.helper.DetailDownloadHelper;
import app.bookdetail.helper.ScrollFpsTracker;
import app.detail.contract.BookDetailComponent;
import app.detail.contract.BookDetailPresenterApi;
import app.detail.contract.BookDetailView;
import app.detail.contract.BookEventReporter;
import app.detail.presenter.BookDetailPresenter;
import app.detail.presenter.DetailGoReaderControl;
import app.detail.presenter.ReaderTurnModeLambda;
import app.player.callback.AppUtils;
import book.detail.listener.BookDetailObserver;
import book.detail.listener.CoverPageSwitchListener;
import book.detail.listener.ShelfAddCallback;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;
import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapterV4;
import com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView;
import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentBookdetailBinding;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The book detail screen's content, hosted by BookDetailActivity: one page a book in a pager
 * (BookDesPagerAdapterV4), its books and their data from BookDetailPresenter, which the launching
 * intent's extras (its arguments) name.
 */
public class BookDetailFragment extends AbsFragment implements BookDetailView {

    public FragmentBookdetailBinding binding;
    public BookDetailPresenter presenter;
    public BookDesPagerAdapterV4 pageAdapter;
    public Function2<? super Integer, ? super Integer, Unit> swipeToTopCheck;
    public ScrollFpsTracker scrollTracker = new ScrollFpsTracker();
    public String pageType = "";
    public boolean isViewReady;
    /** Sent as the switchable flag of the reading-count report (ReadingClickListener). */
    public boolean isReading;
    /** The comic download dialog opened from the page's menu (ComicDownloadCallback). */
    public AbsComicDownloadDialog comicDownloadDialog;
    /** The top bar's download button, which shows the current book's download state. */
    public DetailDownloadHelper downloadHelper;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookdetail, container, false);
        presenter = new BookDetailPresenter(getActivity(), getArguments() != null ? getArguments() : new Bundle(), this);
        presenter.dataSource.observeBooks(this, new BookDetailObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        // The top bar's download button follows and starts the current book's download.
        downloadHelper = new DetailDownloadHelper(requireContext(), this, (LinearLayout) binding.ivClose.getParent());
        // The read button opens the book as a tap on the page would (enter type 256, page_click).
        binding.llReadBtn.setOnClickListener(v -> openReader(256));
        // The shelf button adds the current book to the bookshelf, or takes a shelved one off it, with a toast.
        binding.tvBookshelf.setOnClickListener(v -> touchShelfButton());
        // The top bar's close reports the exit and leaves the page.
        AppUtils.setThrottledClickListener(binding.ivClose, new ExitPageAction(this));
    }

    /** Sets up the pager over the presenter's books and shows the initial one. */
    public void loadData() {
        if (binding == null || presenter == null) {
            return;
        }
        if (pageAdapter == null) {
            pageAdapter = new BookDesPagerAdapterV4(component);
            pageAdapter.setPageCallback(new CoverPageSwitchListener(this));
            binding.slidingViewPager.setAdapter(pageAdapter);
            // The book swiped to is the one the page's buttons act on.
            binding.slidingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    BookDetailFragment.this.onPageSelected(position);
                }
            });
            // The cover banner behind the pages follows the pager, holds the books' covers and binds the cover of each page added.
            BookDetailSlideBannerView banner = binding.slidingBook;
            banner.viewPager = binding.slidingViewPager;
            banner.offscreenItemLimit = banner.computeOffscreenCount(binding.slidingViewPager);
            binding.slidingViewPager.addOnPageChangeListener(banner.pageChangeListener);
            banner.setBannerTabAdapter(banner.new TabAdapter());
            banner.getAdapter().dataList.addAll(getBookCoverList(this, false, 1));
            banner.getAdapter().dataObservable.notifyDataInitialized(getInitialPosition());
            pageAdapter.setListener(new BookDesPagerAdapterV4.PageListener() {
                @Override
                public void onPageAdded(int position) {
                    banner.updateItem(position);
                }

                @Override
                public void onPageRemoved(int position) {
                }
            });
        }
        pageAdapter.updateBookIds(presenter.getBookIds());
        binding.slidingViewPager.setCurrentItem(getInitialPosition(), false);
        isViewReady = true;
    }

    public int getInitialPosition() {
        return presenter != null ? presenter.currentPosition : 0;
    }

    public BookEventReporter getReporter() {
        return component.getReporter();
    }

    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Opens the current book from its cover (enter type 261, click_cover). */
    @Override
    public void openReader() {
        openReader(261);
    }

    /**
     * Opens the current book's reader (the comic reader for a comic), which opens at the book's
     * progress; the reader control first sends a guest from the exit dialog to sign in, and
     * leaves the page if the sign-in fails.
     */
    public void openReader(int enterType) {
        if (presenter != null && getActivity() != null) {
            int genre = presenter.getGenre();
            presenter.readerSettings.tryOpenReader(new ReaderTurnModeLambda(enterType, genre, presenter, getActivity(),
                    presenter.getCurrentBookId(), genre), new ExitPageAction(this));
        }
    }

    public String currentBookId() {
        return presenter != null ? presenter.getCurrentBookId() : "";
    }

    /** Adds the current book to the bookshelf (the download adds it); showToast toasts the result. */
    public void fillFav(boolean showToast) {
        if (presenter != null) {
            presenter.addBookshelf(showToast, (position, success) -> setFavorite(success));
        }
    }

    /**
     * A shelved book (as its loaded detail says) leaves the shelf through the remove path, whose
     * ShelfAddCallback toasts it or, should the book stay, refreshes its state; any other is added.
     */
    public void touchShelfButton() {
        BookDetailData data = presenter != null ? presenter.getBookInfo(presenter.currentPosition) : null;
        if (data == null || !data.isLoaded) {
            fillFav(true);
            return;
        }
        ShelfAddCallback shelfCallback = new ShelfAddCallback(this, presenter.currentPosition);
        presenter.removeBookshelf((position, removed) -> {
            data.isLoaded = !removed;
            showShelfState(position);
            shelfCallback.onResult(position, removed);
        });
    }

    /** The shelf button shows the shelf state of the book at position, once its detail is loaded, if it is the current book. */
    public void showShelfState(int position) {
        BookDetailData data = presenter != null ? presenter.getBookInfo(position) : null;
        if (data != null && position == presenter.currentPosition) {
            setFavorite(data.isLoaded);
        }
    }

    /** The covers of the presenter's books; bit 1 of mask takes the default (shelf not checked). */
    public static List<BookCoverData> getBookCoverList(BookDetailFragment fragment, boolean checkShelf, int mask) {
        if (fragment.presenter == null) {
            return Collections.emptyList();
        }
        return fragment.presenter.dataSource.getBookModels((mask & 1) == 0 && checkShelf);
    }

    /** Refreshes the page at position after its bookshelf state changed. */
    public void updateShelfState(int position) {
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
        showShelfState(position);
    }

    /** What the pages get from the screen: this view, the presenter's reporter, reader control and data. */
    public final BookDetailComponent component = new BookDetailComponent() {
        @Override
        public BookDetailView getView() {
            return BookDetailFragment.this;
        }

        @Override
        public BookEventReporter getReporter() {
            return presenter != null ? presenter.eventReporter : null;
        }

        @Override
        public DetailGoReaderControl getTurnModeHelper() {
            return presenter != null ? presenter.readerSettings : null;
        }

        @Override
        public BookDetailPresenterApi getPresenter() {
            return presenter != null ? presenter.dataSource : null;
        }
    };

    @Override
    public void showBookTabs(String bookId, int currentPosition, List<String> tabNames) {
        if (binding != null) {
            binding.slidingViewPager.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    public void showBookDetail(BookDetailData data) {
        if (binding != null && data != null && data.bookInfo != null) {
            binding.tvBookName.setText(data.bookInfo.name);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void addHeaderView(View header) {
        if (binding != null && header != null && header.getParent() == null) {
            binding.layoutHeader.addView(header);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (binding != null) {
            binding.slidingViewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (presenter != null) {
            presenter.currentPosition = position;
        }
        if (pageAdapter != null) {
            pageAdapter.currentPosition = position;
        }
        showShelfState(position);
        if (downloadHelper != null) {
            downloadHelper.loadStatus();
        }
    }

    @Override
    public void updateProgress(int currentPosition, int size) {
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void showToast(String message, String param) {
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, null);
    }

    @Override
    public AbsActivity getHostActivity() {
        return getActivity() instanceof AbsActivity ? (AbsActivity) getActivity() : null;
    }

    @Override
    public void refreshTitle() {
        if (presenter != null) {
            showBookDetail(presenter.getBookInfo(getInitialPosition()));
        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        if (binding != null) {
            binding.tvBookshelf.setSelected(favorite);
            binding.tvBookshelf.setText(favorite ? R.string.detail_bookshelf_added_btn : R.string.detail_bookshelf_add_btn);
        }
    }

    @Override
    public void scrollToChapter(int index) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void setColumnCount(int columnCount) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showStatus(int code) {
    }
}
