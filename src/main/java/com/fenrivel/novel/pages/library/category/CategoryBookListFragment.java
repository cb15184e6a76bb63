/*
 * Shows one category tab as a vertically scrolling list of book rows, paged ten at a time from a
 * cell-change request. onCreate reads the tab's filter state from the fragment arguments, initData
 * builds the status layout, adapter and footer, and onShow starts the first load. loadData either
 * binds data handed over in the arguments once, or sends a request whose results come back through
 * the view model's filterLiveData to the observer set up in initObserver, which calls
 * bindCategoryData. Scrolling near the bottom, or pulling up after a failed page, asks for the
 * next page. Filter events from the message bus restart loading from offset zero, at once if the
 * tab is shown or on its next onShow.
 */
package com.fenrivel.novel.pages.library.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.resource.Resource;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.reader.report.scene.SceneEventReport;
import bookstore.loadmetrics.CategoryMetrics;
import bookstore.loadmetrics.CategoryPageLoadMetrics;
import bookstore.loadmetrics.CategoryPageLoadMoreMetrics;
import app.talvetix.cell2.NonParsingCellModel;
import app.talvetix.delegate.HolderFactory;
import app.category.ui.CategoryFragmentReloadAction;
import app.category.ui.CategoryFragmentRetryListener;
import app.category.ui.FragmentBookClickListener;
import app.category.ui.FragmentBookExposureListener;
import app.category.ui.model.BookListErrorHandler;
import app.category.ui.model.BookListSuccessHandler;
import app.category.ui.model.CategoryConstants;
import app.category.ui.model.CategoryFilterKey;
import app.category.ui.model.CategoryFilterState;
import app.category.ui.model.CategoryPageState;
import app.category.ui.model.CategoryChangeMapper;
import app.category.ui.model.RuleValueCache;
import app.widget.scheme.ServiceLocator;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;
import app.settings.ssconfig.AppUtilsKt;
import app.player.callback.util.common.AppUtils;
import app.support.outline.helper.OutlineHelper;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;
import com.fenrivel.novel.pages.library.category.widget.NestedScrollableHost;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import e.books.reading.apps.databinding.ItemBookCategoryContentBinding;
import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryBookListFragment extends MBaseFragment<ItemBookCategoryContentBinding> {
    /**
     * Zero, the value DEFAULT_SCROLL_THRESHOLD takes.
     */
    public static final int DEFAULT_VALUE = 0;
    /** The default value (DEFAULT_VALUE) under the name the reload action reads. */
    public static final int DEFAULT_SCROLL_THRESHOLD = DEFAULT_VALUE;
    /**
     * Sent as dimId on every request; filled from the filter state's categoryGroupName in
     * onCreate.
     */
    public String dimId;
    /**
     * Sent as categoryId on every request.
     */
    public String categoryId;
    /**
     * Filled from the filter state's source and used only in the filter-change log line.
     */
    public String categoryName;
    /**
     * Starts as the filter state's recommendInfo and is replaced by each successful response that
     * carries a non-null sessionId; requests send it only when the offset is above zero.
     */
    public String sessionId;
    /**
     * Created in initListener; every use checks it for null, so calls made before that do nothing
     * with it.
     */
    public CategoryTabViewModel viewModel;
    /**
     * Set when a page request fails without cacheEnabled; while set, scrolling does not load more,
     * and only the pull-up gesture clears it and retries.
     */
    public boolean isEndReached;
    /**
     * Created in initData; bindCategoryData dereferences it without a check, so data must not be
     * bound before initData.
     */
    public RecyclerHeaderFooterClient adapterClient;
    public CommonLayout commonLayout;
    /**
     * Set when the filter changes while the tab is hidden, so the next onShow reloads from the
     * start.
     */
    public boolean pendingRefresh;
    /**
     * True between onShow and onHide; decides whether a filter change reloads now or waits.
     */
    public boolean isResumed;
    /**
     * Set when a failed response carried cacheEnabled data; onShow then reloads, and the loading,
     * empty and bound states clear it.
     */
    public boolean hasNetworkError;
    public CategoryFilterState categoryData;
    /**
     * Page data handed over in the arguments; loadData binds it instead of sending a request and
     * then clears it, so it is used at most once.
     */
    public CategoryPageState pendingCategoryData;
    /**
     * The page last bound, either from a successful response or from the handed-over data
     * (loadData also sets it to null when nothing was handed over).
     */
    public CategoryPageState lastCategoryData;
    /**
     * Raw Y of the last touch down, used to measure the drag in the touch listener.
     */
    public int touchStartY;
    /**
     * Limits the pull-up retry to one per gesture; cleared on each touch down.
     */
    public boolean hasPulledDown;
    /**
     * Sent as cellId on every request; onCreate fills it from the filter state's categoryName.
     */
    public String cellId;
    public Map<Integer, View> viewCache37 = new LinkedHashMap<>();
    public I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    /**
     * Sent as bookStatus on requests; starts from the rule value cached for this tab's index, or
     * "" when none, and is replaced by filter-change events.
     */
    public String filterValue = "";
    /**
     * The footer is created on first use so that getSafeContext is only read once the fragment is
     * attached; tapping its error view runs CategoryFragmentReloadAction for this fragment.
     */
    public final Lazy footLayout = AppUtilsKt.lazyUnsafe(new Function0<CommonFootLayout>() {
        @Override
        public CommonFootLayout invoke() {
            Context safeContext = CategoryBookListFragment.this.getSafeContext();
            CommonFootLayout commonFootLayout = new CommonFootLayout(safeContext, null, 0, 6);
            commonFootLayout.setClickErrorViewListener(new CategoryFragmentReloadAction(CategoryBookListFragment.this));
            return commonFootLayout;
        }
    });
    /**
     * Cleared by the first onShow, which forces the initial load.
     */
    public boolean isFirstLoad = true;

    public CategoryBookListFragment() {
        new Rect();
    }

    /**
     * One list row; the wrapped CellViewData supplies the books and the shown flag the row holder
     * reads.
     */
    public static final class BookCellData extends NonParsingCellModel {

        public BookCellData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    /**
     * Registers BookCellData rows with the adapter and builds their holders through
     * BookViewHolderFactory, bound to this fragment.
     */
    public final class BookItemDelegate extends HolderFactory<BookCellData> {
        public BookItemDelegate() {
            super(BookCellData.class, new BookViewHolderFactory(CategoryBookListFragment.this));
        }
    }

    /**
     * Inner class so each row can read the fragment's strings and hand it to the click listener;
     * it only renders the first book of its cell.
     */
    public final class BookViewHolder extends AbsRecyclerViewHolder {
        /** The fragment that shows this holder. */
        public final CategoryBookListFragment fragment = CategoryBookListFragment.this;

        /**
         * The three views are looked up once per holder in item_book_category_book and reused on
         * every rebind.
         */
        public final BookCoverView bookCoverView = (BookCoverView) this.itemView.findViewById(R.id.book_cover);

        public final TextView bookNameView = (TextView) this.itemView.findViewById(R.id.tv_book_name);

        public final TextView bookDescView = (TextView) this.itemView.findViewById(R.id.tv_book_des);

        public BookViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_category_book, parent, false));
        }

        @Override
        public void onBind(Object item, int position) {
            // A null item leaves the row as it was; a non-null one must hold at least one book,
            // since every line below reads index 0.
            BookCellData bookCellData = (BookCellData) item;
            if (bookCellData != null) {
                CategoryBookListFragment categoryBookListFragment = CategoryBookListFragment.this;
                BookCoverView bookCoverView = this.bookCoverView;
                // The cover is bound with extras tagged "category".
                BookCoverView.bindBook$default(bookCoverView, bookCellData.getBookList().get(0), new BookCoverView.ExtrasData("category", null, 2), true, null, 8, null);
                this.bookNameView.setText(bookCellData.getBookList().get(0).bookName);
                String statusText = bookCellData.getBookList().get(0).creationStatusValue;
                // A status given by the server wins; only a null or empty one falls back to the
                // completed or ongoing string chosen from isFinished.
                boolean noStatusText = statusText == null || statusText.length() == 0;
                if (noStatusText) {
                    statusText = categoryBookListFragment.getString(bookCellData.getBookList().get(0).isFinished
                            ? R.string.common_book_status_completed
                            : R.string.common_book_status_ongoing);
                }
                // The description reads status, a fixed separator character, then the abstract,
                // for example status "Ongoing" and abstract "A duel" give "Ongoing", separator, "A
                // duel" with no spaces.
                TextView textView = this.bookDescView;
                StringBuilder sb = new StringBuilder();
                sb.append(statusText);
                sb.append((char) 65372);
                sb.append(bookCellData.getBookList().get(0).abstractInfo);
                textView.setText(sb.toString());
                // The genre and the adapter position go to both the click and the exposure
                // listeners so their reports name the same book.
                int bookGenre = bookCellData.getBookList().get(0).genre;
                View view = this.itemView;
                // The whole row is the click target, with press feedback.
                AppUtils.setClickWithFeedback$default(view, new FragmentBookClickListener(categoryBookListFragment, bookCellData, position, bookGenre, this), 1, 0.0f, 0, null, null, 60);
                String cellBookId = bookCellData.getBookList().get(0).bookId;
                // Exposure is only watched until the cell is marked shown. The view tag holds the
                // current listener so a rebind can remove it first.
                // Replace any exposure listener left from a previous bind of this recycled view
                Object tag = this.itemView.getTag(R.id.item_on_preDraw_listener);
                if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                    this.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
                }
                // Rows already marked shown get no new listener, so a rebind after exposure
                // reports nothing again.
                if (!bookCellData.isShown()) {
                    FragmentBookExposureListener onPreDrawListener = new FragmentBookExposureListener(bookCellData, this, this, cellBookId, bookGenre, position);
                    this.itemView.setTag(R.id.item_on_preDraw_listener, onPreDrawListener);
                    this.itemView.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
                }
            }
        }
    }

    /**
     * Builds report parameters for a book opened from this list, taking tab_name and module_name
     * from the parent page's extra info; with no parent page, or with a key absent, each falls
     * back to "category".
     */
    public static final PageRecorder buildTrackParams(CategoryBookListFragment categoryBookListFragment) {
        Objects.requireNonNull(categoryBookListFragment);
        PageRecorder pageRecorder = new PageRecorder();
        PageRecorder parentPage = AppUtils.getParentPage(categoryBookListFragment.getActivity());
        Params params = new Params();
        params.putAll(parentPage != null ? parentPage.extraInfo : null);
        String tabName = params.getTyped("tab_name", "category");
        String moduleName = params.getTyped("module_name", "category");
        pageRecorder.extraInfo.put("tab_name", tabName);
        pageRecorder.extraInfo.put("module_name", moduleName);
        return pageRecorder;
    }

    /**
     * Forwards its arguments unchanged to loadDataDefault.
     */
    public static void loadDataWithDefaults$default(CategoryBookListFragment fragment, boolean fromLoadMore, int mask) {
        loadDataDefault(fragment, fromLoadMore, mask);
    }

    /**
     * Bit 0 of mask selects the default. With mask = 1 this always calls loadData(false), whatever fromLoadMore
     * was.
     */
    public static void loadDataDefault(CategoryBookListFragment fragment, boolean fromLoadMore, int mask) {
        if ((mask & 1) != 0) {
            fromLoadMore = false;
        }
        fragment.loadData(fromLoadMore);
    }

    /**
     * Status 4 is what the page shows when a replacing bind finds no books.
     */
    public final void showEmptyState() {
        this.hasNetworkError = false;
        this.commonLayout.setStatus(4);
    }

    /**
     * Drives paging from scroll position and forwards scroll activity to the continue-read
     * service.
     */
    public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the continue-read service hears when
            // scrolling stops.
            if (newState == 0) {
                ServiceLocator.INSTANCE.getService(IContinueRead.class).onScrollEvent(0, 0, 0, 2);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            CategoryTabViewModel categoryTabViewModel = CategoryBookListFragment.this.viewModel;
            // Without a view model hasMore counts as false and no page is requested.
            boolean hasMore = categoryTabViewModel != null ? categoryTabViewModel.hasMore : false;
            // For example offset 1000px, extent 1500px, range 3000px and 200dp equal to 600px give
            // 2500 >= 2400, so a page is requested before the real end.
            int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
            // Start loading more within 200dp of the bottom
            boolean nearBottom = recyclerView.computeVerticalScrollOffset() + computeVerticalScrollExtent >= recyclerView.computeVerticalScrollRange() - AppUtils.dpToPx(CategoryBookListFragment.this.getSafeContext(), 200.0f);
            CategoryBookListFragment categoryBookListFragment = CategoryBookListFragment.this;
            // onScrolled fires many times per fling; loadData drops repeats while a later-page
            // request is still running.
            if ((nearBottom || !recyclerView.canScrollVertically(1)) && hasMore && !categoryBookListFragment.isEndReached) {
                CategoryBookListFragment.this.loadData(true);
            }
            // Each scroll step is also passed on with the current scroll state and deltas.
            ServiceLocator.INSTANCE.getService(IContinueRead.class).onScrollEvent(recyclerView.getScrollState(), dx, dy, 2);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewBound() {
        // No binding means neither the scroll nor the touch listener is attached.
        ItemBookCategoryContentBinding itemBookCategoryContentBinding = this.binding;
        if (itemBookCategoryContentBinding != null) {
            itemBookCategoryContentBinding.bookList.addOnScrollListener(new LoadMoreScrollListener());
            itemBookCategoryContentBinding.bookList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // Action 0 is ACTION_DOWN, which records the start; action 2 is ACTION_MOVE,
                    // which measures the drag against it.
                    int action = event.getAction();
                    if (action == 0) {
                        event.getRawX();
                        CategoryBookListFragment.this.touchStartY = (int) event.getRawY();
                        CategoryBookListFragment.this.hasPulledDown = false;
                    } else if (action == 2) {
                        // Pulling up at the end of the list retries a failed load-more once per gesture
                        int dy = ((int) event.getRawY()) - CategoryBookListFragment.this.touchStartY;
                        CategoryBookListFragment categoryBookListFragment = CategoryBookListFragment.this;
                        // For example a down at raw Y 800 and a move to 790 gives dy = -10, past
                        // the -5 threshold, so when the list cannot scroll further and the last
                        // page failed, the next page is requested.
                        boolean pulledUp = dy < -5 && !itemBookCategoryContentBinding.bookList.canScrollVertically(1)
                                && !categoryBookListFragment.hasPulledDown && categoryBookListFragment.isEndReached;
                        if (pulledUp) {
                            categoryBookListFragment.isEndReached = false;
                            categoryBookListFragment.loadData(true);
                            CategoryBookListFragment.this.hasPulledDown = true;
                        }
                    }
                    // Returning false leaves the event to the RecyclerView, so normal scrolling
                    // continues.
                    return false;
                }
            });
        }
    }

    @Override
    public void initData() {
        ItemBookCategoryContentBinding itemBookCategoryContentBinding1 = this.binding;
        // The status layout wraps the nested scroll host, so loading, empty and error states
        // replace the list area; network errors offer a retry that goes to
        // CategoryFragmentRetryListener.
        CommonLayout wrap = CommonLayout.wrap(itemBookCategoryContentBinding1 != null ? itemBookCategoryContentBinding1.nestedScrollHost : null, new CategoryFragmentRetryListener(this));
        wrap.networkErrorRetryable = true;
        this.commonLayout = wrap;
        ItemBookCategoryContentBinding itemBookCategoryContentBinding = this.binding;
        if (itemBookCategoryContentBinding != null) {
            FrameLayout frameLayout = itemBookCategoryContentBinding.contentFrame;
            if (frameLayout != null) {
                frameLayout.addView(wrap);
            }
        }
        // Must follow the assignment of commonLayout above, since showLoadingState dereferences
        // it.
        showLoadingState();
        setNestedScrollDisallow(false);
        ItemBookCategoryContentBinding itemBookCategoryContentBinding2 = this.binding;
        if (itemBookCategoryContentBinding2 != null) {
            // The adapter client maps BookCellData rows to BookItemDelegate; rows of other classes
            // have no registered holder here.
            RecyclerHeaderFooterClient recyclerHeaderFooterClient = new RecyclerHeaderFooterClient();
            this.adapterClient = recyclerHeaderFooterClient;
            recyclerHeaderFooterClient.register(BookCellData.class, new BookItemDelegate());
            itemBookCategoryContentBinding2.bookList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            RecyclerView recyclerView3 = itemBookCategoryContentBinding2.bookList;
            recyclerView3.setAdapter(this.adapterClient);
            RecyclerView recyclerView4 = itemBookCategoryContentBinding2.bookList;
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 1);
            Context context = getContext();
            if (context != null) {
                dividerItemDecorationFixed.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_16);
                dividerItemDecorationFixed.setTopDivider(ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_16));
                dividerItemDecorationFixed.setBottomDivider(ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_16));
            }
            recyclerView4.addItemDecoration(dividerItemDecorationFixed);
            // The footer is added after the adapter is set, so it stays below every book row and
            // shows loading, done or error for paging.
            this.adapterClient.addFooter(getFootLayout());
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        this.isResumed = true;
        // A tab is reloaded from offset zero the first time it is shown, after a filter change
        // made while hidden, or after a failed response set hasNetworkError; otherwise showing it
        // again keeps the list as it was.
        if (this.isFirstLoad || this.pendingRefresh || this.hasNetworkError) {
            CategoryTabViewModel categoryTabViewModel = this.viewModel;
            if (categoryTabViewModel != null) {
                categoryTabViewModel.reset();
            }
            loadData(false);
            this.isFirstLoad = false;
            this.pendingRefresh = false;
            this.hasNetworkError = false;
        }
    }

    @Override
    public void initListener() {
        // initObserver reads this field, so it only attaches an observer when this ran first.
        this.viewModel = createViewModel(CategoryTabViewModel.class);
    }

    @Override
    public void initObserver() {
        // Every request loadData sends reports back through this one LiveData, first pages and
        // later pages alike.
        CategoryTabViewModel categoryTabViewModel = this.viewModel;
        if (categoryTabViewModel != null) {
            categoryTabViewModel.filterLiveData.observe(this, new Observer<Resource<? extends CategoryPageState>>() {
                @Override
                public void onChanged(Resource<? extends CategoryPageState> resource) {
                    SceneEventReport report = null;
                    // A new sessionId is kept only when the response carries one, so later pages
                    // keep the previous one otherwise.
                    if (resource.isSuccess()) {
                        CategoryPageState data = resource.data;
                        if (data != null) {
                            String newSessionId = data.sessionId;
                            if (newSessionId != null) {
                                CategoryBookListFragment.this.sessionId = newSessionId;
                            }
                        }
                        CategoryBookListFragment.this.bindCategoryData(data);
                        // The scene report travels in resource.extra; anything other than a
                        // SceneEventReport is ignored.
                        CategoryBookListFragment.this.lastCategoryData = resource.data;
                        Object extra = resource.extra;
                        if (extra instanceof SceneEventReport) {
                            report = (SceneEventReport) extra;
                        }
                        if (report != null) {
                            report.reportSuccess(0);
                        }
                    } else {
                        CategoryPageState data = resource.data;
                        // A failure whose data has cacheEnabled marks the page as failed, so the
                        // next onShow reloads; any other failure only stops paging and shows the
                        // footer error until the pull-up gesture retries.
                        if (data != null && data.cacheEnabled) {
                            CategoryBookListFragment.this.hasNetworkError = true;
                            CategoryBookListFragment.this.commonLayout.setStatus(3);
                        } else {
                            CategoryBookListFragment.this.isEndReached = true;
                            CategoryBookListFragment.this.getFootLayout().showLoadError();
                        }
                        Object extra = resource.extra;
                        if (extra instanceof SceneEventReport) {
                            report = (SceneEventReport) extra;
                        }
                        if (report != null) {
                            SceneEventReport.reportFail$default(report, null, 1, null);
                        }
                    }
                    // Runs after success and failure alike, undoing the parent-intercept block
                    // that loadData set for a later page.
                    ItemBookCategoryContentBinding itemBookCategoryContentBinding = CategoryBookListFragment.this.binding;
                    if (itemBookCategoryContentBinding != null) {
                        NestedScrollableHost nestedScrollableHost = itemBookCategoryContentBinding.nestedScrollHost;
                        if (nestedScrollableHost != null) {
                            nestedScrollableHost.setDisAllowParentInterceptTouch(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Filter changes arriving while hidden now only set pendingRefresh.
        this.isResumed = false;
    }

    /**
     * Status 1 is set for every load that starts again from offset zero.
     */
    public final void showLoadingState() {
        this.hasNetworkError = false;
        this.commonLayout.setStatus(1);
    }

    /**
     * Same lookup as in onCreate: the rule value cached for this tab's index, or "" when none is
     * cached.
     */
    public final String getDefaultFilterValue() {
        RuleValueCache ruleValueCache = RuleValueCache.INSTANCE;
        RuleValueCache ruleValueCache2 = RuleValueCache.getInstance();
        CategoryFilterState categoryFilterState = this.categoryData;
        String ruleValue = null;
        RuleValuePair ruleValuePair = ruleValueCache2.getRuleValue(categoryFilterState != null ? Integer.valueOf(categoryFilterState.tabIndex) : null);
        if (ruleValuePair != null) {
            ruleValue = ruleValuePair.value;
        }
        return ruleValue == null ? "" : ruleValue;
    }

    /**
     * Requests the next page, or with fromLoadMore false starts again from offset zero after
     * resetting the view model; the result arrives through filterLiveData, not as a return value.
     */
    public final void loadData(boolean fromLoadMore) {
        if (!fromLoadMore) {
            showLoadingState();
            CategoryTabViewModel categoryTabViewModel = this.viewModel;
            if (categoryTabViewModel != null) {
                categoryTabViewModel.reset();
            }
        } else {
            CategoryTabViewModel categoryTabViewModel2 = this.viewModel;
            // A later page is never asked for once the view model says there is no more.
            if (categoryTabViewModel2 != null && !categoryTabViewModel2.hasMore) {
                return;
            }
            // While a later page loads, the footer shows progress and the parent is kept from
            // taking touches.
            getFootLayout().showLoading();
            setNestedScrollDisallow(true);
        }
        // Data handed over with the fragment arguments is shown once without a request
        CategoryPageState categoryPageState = this.pendingCategoryData;
        // Overwritten even when nothing was handed over, so lastCategoryData is null until a
        // response arrives in that case.
        this.lastCategoryData = categoryPageState;
        if (categoryPageState != null) {
            bindCategoryData(categoryPageState);
            CategoryPageState categoryPageState2 = this.pendingCategoryData;
            if (categoryPageState2 != null) {
                CategoryTabViewModel categoryTabViewModel3 = this.viewModel;
                if (categoryTabViewModel3 != null) {
                    // Copying nextOffset and hasMore into the view model makes the next
                    // scroll-triggered load continue after the handed-over page instead of
                    // fetching it again.
                    long nextOffset = categoryPageState2.nextOffset;
                    boolean hasMore = categoryPageState2.hasMore;
                    categoryTabViewModel3.offset = nextOffset;
                    categoryTabViewModel3.hasMore = hasMore;
                }
            }
            // Cleared so the next call sends a real request.
            this.pendingCategoryData = null;
            return;
        }
        CategoryTabViewModel categoryTabViewModel4 = this.viewModel;
        if (categoryTabViewModel4 != null) {
            String requestCellId = this.cellId;
            String requestCategoryId = this.categoryId;
            String requestFilterValue = this.filterValue;
            I18nNovelGenre genre = this.genre;
            String requestSessionId = this.sessionId;
            String requestDimId = this.dimId;
            CategoryFilterState categoryFilterState = this.categoryData;
            // Offset 0 means a first page; a view model reset presumably returns here, which is
            // why reloads go through reset first.
            boolean firstPage = categoryTabViewModel4.offset == 0L;
            if (firstPage) {
                Disposable disposable = categoryTabViewModel4.refreshDisposable;
                if (disposable != null && !disposable.isDisposed()) {
                    Disposable disposable2 = categoryTabViewModel4.refreshDisposable;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                }
                Disposable disposable3 = categoryTabViewModel4.loadDisposable;
                if (disposable3 != null && !disposable3.isDisposed()) {
                    Disposable disposable4 = categoryTabViewModel4.loadDisposable;
                    if (disposable4 != null) {
                        disposable4.dispose();
                    }
                }
            } else {
                // A first page cancels any running request of either kind; a later page cancels a
                // running first page but is dropped if another later page is still running.
                Disposable disposable5 = categoryTabViewModel4.refreshDisposable;
                if (disposable5 != null && !disposable5.isDisposed()) {
                    Disposable disposable6 = categoryTabViewModel4.refreshDisposable;
                    if (disposable6 != null) {
                        disposable6.dispose();
                    }
                }
                Disposable disposable7 = categoryTabViewModel4.loadDisposable;
                if (disposable7 != null && !disposable7.isDisposed()) {
                    LogUtils2.infoLog("CategoryTabViewModel", "ignore current request for another loadmore request is running");
                    return;
                }
            }
            // The metrics object matches the request kind and is reported by the success or error
            // handler.
            CategoryMetrics categoryPageLoadMetrics = firstPage ? new CategoryPageLoadMetrics() : new CategoryPageLoadMoreMetrics();
            DataScene dataScene = DataScene.CATEGORY_SUB;
            // The tracer is stamped with the sub-category scene and a start time from
            // SystemClock.elapsedRealtime, so its durations ignore wall-clock changes.
            NetworkQualityTracer tracer = OutlineHelper.createTracer(dataScene, "scene", dataScene, "scene", null);
            tracer.scene = dataScene.getType();
            tracer.des = dataScene.getDes();
            tracer.vid = null;
            tracer.startTime = SystemClock.elapsedRealtime();
            CategoryConstants categoryConstants = categoryTabViewModel4.repository;
            // Read after the cancellations, so it is the offset left by reset or by the last page.
            long offset = categoryTabViewModel4.offset;
            Objects.requireNonNull(categoryConstants);
            GetCellChangeRequest getCellChangeRequest = new GetCellChangeRequest();
            getCellChangeRequest.cellId = requestCellId;
            // Each request asks for at most 10 books starting at the view model's offset.
            getCellChangeRequest.tabType = 1L;
            getCellChangeRequest.offset = offset;
            getCellChangeRequest.limit = 10;
            getCellChangeRequest.categoryId = requestCategoryId;
            getCellChangeRequest.genre = genre;
            getCellChangeRequest.dimId = requestDimId;
            // The first page is sent without a session id; later pages send the one the earlier
            // responses gave.
            if (offset != 0L && requestSessionId != null) {
                getCellChangeRequest.sessionId = requestSessionId;
            }
            if (requestFilterValue != null) {
                getCellChangeRequest.bookStatus = requestFilterValue;
            }
            // CategoryChangeMapper turns the response into a CategoryPageState with this tab's
            // filter state; the request runs on the io scheduler and its results are handled on
            // the main thread.
            Observable response = AppUtils.getCellChange(getCellChangeRequest).map(new CategoryChangeMapper<>(categoryFilterState));
            // The handlers get firstPage to tell a first page from a later one and to report to the
            // matching metrics.
            Disposable requestDisposable = response.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookListSuccessHandler(tracer, firstPage, categoryTabViewModel4, categoryPageLoadMetrics), new BookListErrorHandler(tracer, firstPage, categoryPageLoadMetrics, categoryTabViewModel4));
            // The disposable is stored by kind, so the checks above can find and cancel it on the
            // next call.
            if (firstPage) {
                categoryTabViewModel4.refreshDisposable = requestDisposable;
            } else {
                categoryTabViewModel4.loadDisposable = requestDisposable;
            }
        }
    }

    /**
     * The first call creates the footer through the lazy field.
     */
    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) this.footLayout.getValue();
    }

    /**
     * Passes the flag to the nested scroll host when the binding is present; true keeps the parent
     * from intercepting touches.
     */
    public final void setNestedScrollDisallow(boolean isDisallow) {
        ItemBookCategoryContentBinding itemBookCategoryContentBinding = this.binding;
        if (itemBookCategoryContentBinding != null) {
            NestedScrollableHost nestedScrollableHost = itemBookCategoryContentBinding.nestedScrollHost;
            if (nestedScrollableHost != null) {
                nestedScrollableHost.setDisAllowParentInterceptTouch(isDisallow);
            }
        }
    }

    public final void bindCategoryData(CategoryPageState data) {
        // With cacheEnabled set the list is replaced by data.bookList and scrolled to the top;
        // without it the rows go through setDataWithFlags instead.
        if (data != null && data.cacheEnabled) {
            this.adapterClient.setData(data.bookList);
            ItemBookCategoryContentBinding itemBookCategoryContentBinding = this.binding;
            if (itemBookCategoryContentBinding != null) {
                RecyclerView recyclerView = itemBookCategoryContentBinding.bookList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
            // A replaced list with no books shows the empty state; otherwise the footer shows done
            // when the view model has no more pages.
            if (AppUtils.isNullOrEmpty(data.bookList)) {
                showEmptyState();
            } else {
                CategoryTabViewModel categoryTabViewModel2 = this.viewModel;
                if (categoryTabViewModel2 != null && !categoryTabViewModel2.hasMore) {
                    showFootLayout();
                }
            }
        } else if (AppUtils.isNullOrEmpty(data != null ? data.bookList : null)) {
            // An empty page without cacheEnabled ends paging in the footer but leaves the rows
            // already shown.
            showFootLayout();
            this.adapterClient.notifyDataSetChanged();
        } else {
            // A non-empty page is handed to setDataWithFlags with the flags false, true, true.
            this.adapterClient.setDataWithFlags(data != null ? data.bookList : null, false, true, true);
            CategoryTabViewModel categoryTabViewModel = this.viewModel;
            if (categoryTabViewModel != null && !categoryTabViewModel.hasMore) {
                showFootLayout();
            }
        }
        // Only an empty list with cacheEnabled ends in the empty state; every other bind clears
        // the error flag and sets status 2.
        if (data != null && data.cacheEnabled && AppUtils.isNullOrEmpty(data.bookList)) {
            showEmptyState();
        } else {
            this.hasNetworkError = false;
            this.commonLayout.setStatus(2);
        }
    }

    /**
     * Shows the footer's load-done state.
     */
    public final void showFootLayout() {
        getFootLayout().showLoadDone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String ruleValue = null;
        // Anything other than a CategoryFilterState under "category_data", or no arguments, leaves
        // every field below at its default.
        Serializable serializable = arguments != null ? arguments.getSerializable("category_data") : null;
        CategoryFilterState categoryFilterState = serializable instanceof CategoryFilterState ? (CategoryFilterState) serializable : null;
        this.categoryData = categoryFilterState;
        // cellId comes from categoryName, dimId from categoryGroupName and categoryName from
        // source, as the filter state names them.
        this.cellId = categoryFilterState != null ? categoryFilterState.categoryName : null;
        this.dimId = categoryFilterState != null ? categoryFilterState.categoryGroupName : null;
        this.categoryId = categoryFilterState != null ? categoryFilterState.categoryId : null;
        if (categoryFilterState != null) {
            I18nNovelGenre genre = categoryFilterState.genre;
            if (genre != null) {
                this.genre = genre;
            }
        }
        if (categoryFilterState != null) {
            String recommendInfo = categoryFilterState.recommendInfo;
            if (recommendInfo != null) {
                this.sessionId = recommendInfo;
            }
        }
        this.categoryName = categoryFilterState != null ? categoryFilterState.source : null;
        // The handed-over page is kept until the first loadData, which binds it without a request.
        this.pendingCategoryData = categoryFilterState != null ? categoryFilterState.pageData : null;
        RuleValueCache ruleValueCache = RuleValueCache.INSTANCE;
        // The starting filter is the rule value cached for this tab's index, or "" when none is
        // cached.
        RuleValuePair ruleValuePair = RuleValueCache.getInstance().getRuleValue(categoryFilterState != null ? Integer.valueOf(categoryFilterState.tabIndex) : null);
        if (ruleValuePair != null) {
            ruleValue = ruleValuePair.value;
        }
        this.filterValue = ruleValue == null ? "" : ruleValue;
        // Registration lets onFilterChange receive bus events; it lasts until onDestroy
        // unregisters it.
        BusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied with the view.
        this.viewCache37.clear();
    }

    @Subscriber
    public final void onFilterChange(CategoryFilterKey event) {
        CategoryFilterState categoryFilterState = this.categoryData;
        // Events for other tabs are ignored: event.value must equal this tab's index, compared
        // null-safely, and event.key carries the new filter.
        if (Intrinsics.areEqual(categoryFilterState != null ? Integer.valueOf(categoryFilterState.tabIndex) : null, event.value)) {
            StringBuilder sb = new StringBuilder("onFilterChange,category:");
            sb.append(this.categoryName).append(",newFilter:").append(event.key).append(",currentFilter:");
            sb.append(this.filterValue);
            LogUtils2.infoLog("MainCateFrag", sb.toString());
            String newFilter = event.key;
            // A null or unchanged filter does nothing; for example a current filter "" and a new
            // key "done" on this tab's index replaces the filter.
            if (newFilter != null && !Intrinsics.areEqual(newFilter, this.filterValue)) {
                this.filterValue = event.key;
                // Dropped so the reload requests data with the new filter instead of rebinding the
                // handed-over page.
                this.pendingCategoryData = null;
                // A shown tab reloads from offset zero now; a hidden one sets pendingRefresh so
                // onShow reloads it.
                if (this.isResumed) {
                    CategoryTabViewModel categoryTabViewModel = this.viewModel;
                    if (categoryTabViewModel != null) {
                        categoryTabViewModel.reset();
                    }
                    loadData(false);
                    return;
                }
                this.pendingRefresh = true;
            }
        }
    }

    @Override
    public void clearViewCache() {
        // Empties the same view cache that onDestroyView clears.
        this.viewCache37.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_category_content;
    }
}
