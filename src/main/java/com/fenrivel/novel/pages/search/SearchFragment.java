/*
 * Runs a search screen whose single RecyclerView shows the front page, live suggestions, search
 * results or history, depending on the page state. Typing sends throttled suggestion requests.
 * Every submission goes through startSearch: the IME action, the search button, the empty-box
 * default word, and history, trending or suggestion taps. startSearch moves to PAGE_RESULT and
 * asks SearchViewModel for data. Each reply comes back on resultLiveData with a type, and the
 * observer drops any reply whose type does not match currentPage, so a late reply from an earlier
 * state never overwrites the list. currentPage, creationStatus and the page recorder's extras are
 * shared state that setPageState resets whenever the page changes; a scroll listener pages in more
 * results and a rotating default word fills the empty box.
 */
package com.fenrivel.novel.pages.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.network.NetworkUtils;
import app.anim.CubicBezierInterpolator;
import analytics.event.Params;
import app.resource.Resource;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.image.KeyboardVisibilityListener;
import app.image.KeyboardWatcher;
import app.novel.base.util.LogUtils;
import app.image.ScreenUtils;
import app.talvetix.cell2.NonParsingCellModel;
import app.search.callbacks.AddSearchRecordTask;
import app.search.callbacks.DefaultErrorLogger;
import app.search.callbacks.MatchListConsumer;
import app.search.callbacks.ScrollErrorLogger;
import app.search.callbacks.ScrollWordsConsumer;
import app.search.callbacks.SearchFragmentBackClickListener;
import app.search.callbacks.SearchFragmentCorrectionHandler;
import app.novel.main.pages.search.SearchFragmentFootRetryListener;
import app.search.callbacks.SearchFragmentIntentionHandler;
import app.search.callbacks.SearchFragmentLayoutListener;
import app.search.callbacks.SearchFragmentRefreshRunnable;
import app.search.callbacks.SearchFragmentSceneRunnable;
import app.search.callbacks.SearchFragmentSubmitAction;
import app.search.callbacks.SearchFragmentTouchListener;
import app.search.callbacks.SearchFrontPageFetcher;
import app.search.callbacks.SearchFrontPageSuccessConsumer;
import app.search.callbacks.SearchPageState;
import app.search.callbacks.SearchRecommendErrorConsumer;
import app.search.callbacks.SearchReportCallback;
import app.search.callbacks.SearchReporter;
import app.search.callbacks.SearchResultConsumer;
import app.search.callbacks.SearchScrollAnchor;
import app.search.callbacks.SearchPageStateListener;
import app.search.callbacks.SuggestErrorLogger;
import app.search.adapter.CreationStatusFilterFactory;
import app.search.adapter.FilterTipsFactory;
import app.search.adapter.FilterTipsTitledFactory;
import app.search.adapter.HistoryHolderFactory;
import app.search.adapter.HorizonListItemFactory;
import app.search.adapter.HotTrendingFactory;
import app.search.adapter.InfiniteBookAltFactory;
import app.search.adapter.InfiniteBookFactory;
import app.search.adapter.InfiniteBookV2AltFactory;
import app.search.adapter.InfiniteBookV2Factory;
import app.search.adapter.InfiniteHeaderAltFactory;
import app.search.adapter.InfiniteHeaderFactory;
import app.search.adapter.LynxCardFactory;
import app.search.adapter.MatchListFactory;
import app.search.adapter.NoHistoryFactory;
import app.search.adapter.NoResultFactory;
import app.search.adapter.ResultDividerFactory;
import app.search.adapter.ResultDividerTwoFactory;
import app.search.adapter.SearchCategoryAdviceFactory;
import app.search.adapter.SearchCategoryHorizonFactory;
import app.search.adapter.SearchCorrectQueryFactory;
import app.search.adapter.SearchHotRankFactory;
import app.talvetix.cell3.CellItem;
import app.search.filter.SearchFilterDialog;
import app.book.source.BookListSource;
import app.book.source.CellChangeMapper;
import app.book.source.HistoryLoader;
import app.book.source.MergeFrontPageFunction;
import app.book.source.SearchRepository;
import app.book.source.SuggestMapper;
import app.navigation.AppNavigator;
import app.novel.main.settings.Lazies;
import app.settings.ssconfig.SsConfigManager;
import app.novel.main.settings.model.SearchOptConfig;
import app.webview.bridge.WebUrlConfigHolder;
import app.stats.event.helper.EventUtils;
import app.ui.common.ext.util.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import com.fenrivel.novel.pages.search.holder.NoHistoryHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.RuleValuePair;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.SearchSuggestRequest;
import com.fenrivel.novel.rpc.model.WordType;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索Fragment
 */
public final class SearchFragment
        extends MBaseFragment<FragmentBooksearchBinding>
        implements SearchReportCallback, SearchCreationStatuesFilterHolder.FilterListener,
        KeyboardVisibilityListener {
    /**
     * Time in ms of the last suggestion request; the text watcher compares the clock against it to
     * throttle requests to one per 300 ms.
     */
    public long lastSugRequestTime;
    /**
     * Source id of the current search, stored by startSearch and reused by loadMoreResults and
     * onFilterSelected so later pages and filtered reloads keep the same source.
     */
    public String searchSourceId;
    /**
     * Copied from startSearch's isInit argument and reset to false whenever a type 3 (first result
     * page) reply arrives, even one that is then dropped.
     */
    public boolean isLoadMore;
    /**
     * Last default-word set passed to startScrollWords; submitSearch indexes its scrollWords and
     * searchInfos by the scroll view's current index.
     */
    public SearchScrollItem scrollItem;
    public SearchViewModel searchViewModel;
    /**
     * Created in initData; most methods dereference it, recyclerClient and commonLayout without a
     * null check, so none of them may run before initData.
     */
    public RecyclerView recyclerView;
    /**
     * Decoration currently attached to recyclerView; the result observer removes this one before
     * adding the next, so only one divider decoration is active at a time.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Adapter for recyclerView, built in initData with one holder factory per item data class.
     */
    public SearchRecyclerClient recyclerClient;
    /**
     * Wrapper around recyclerView that shows its load states; set in initData and driven with
     * setState from startSearch, reloadFrontPage and the result observer.
     */
    public LightCommonLayout commonLayout;
    /** Set once the result list has shown its first child (SearchFragmentLayoutListener). */
    public boolean isInitialized;
    /**
     * Created in initData and dereferenced without a check in onViewBound and isPreloadEnabled, so
     * initData has to run before either of them.
     */
    public KeyboardWatcher softKeyBoardListener;
    /**
     * Filter passed to every request by startSearch. setPageState clears it on any real page
     * change, and updateFilterVisibility clears it whenever it hides the filter bar, which
     * includes the moment the search box gains focus.
     */
    public NovelCreationStatus creationStatus;
    public boolean isChanged;
    /**
     * Emptied in onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Starts at PAGE_DEFAULT, which is why initData plays the header entry animation on first
     * setup.
     */
    public SearchPageState currentPage = SearchPageState.PAGE_DEFAULT;
    /**
     * Lowered only while setSearchText writes the box, so the text watcher skips the suggestion
     * request for text the code itself wrote.
     */
    public boolean isSearchTextWatchEnabled = true; // 标志位，用于控制是否触发监听器
    /**
     * Query of the last suggestion request sent; the throttle log prints it for both sent and
     * skipped keystrokes.
     */
    public String lastSugQuery = "";
    /**
     * enterFrom of the current search, reused by loadMoreResults so appended pages report the same
     * entry point.
     */
    public String enterFrom = "";
    /**
     * Updated only by fresh searches, not by appends, and sent as search_content when the feedback
     * page is opened.
     */
    public String lastSearchQuery = "";
    /**
     * Divider decoration for result and history pages; its spacing depends on the filter_name
     * extra at the time it is built.
     */
    public final Lazy normalItemDecoration;
    /**
     * Divider decoration used while the suggestion list is shown.
     */
    public final Lazy searchSugItemDecoration;
    /**
     * Divider decoration used on the front page.
     */
    public final Lazy defaultItemDecoration;
    public final CopyOnWriteArraySet<SearchPageStateListener> listeners;
    /** The companion value that the page callbacks read; it holds no state. */
    public static final int DEFAULT_INT = 0;
    /**
     * Shared load-more footer; showResultFeedback and hideLoadMoreFooter attach and detach this
     * one instance rather than building new ones.
     */
    public final Lazy footLayout;
    /**
     * Read by SearchFragmentLayoutManager to allow vertical scrolling; onFilterSelected turns it
     * off and the next successful result turns it back on. volatile makes a write visible to
     * readers on any thread.
     */
    public volatile boolean isScrollable;

    /**
     * Builds only lazy holders here; none of them reads the context until first used, because
     * getContext() is null before the fragment is attached.
     */
    public SearchFragment() {
        normalItemDecoration = Lazies.lazy(new Function0<DividerItemDecorationFixed>() {
            @Override
            public DividerItemDecorationFixed invoke() {
                DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(getContext(), 1);
                Context context = getContext();
                // Built while detached, the decoration keeps no drawables at all.
                if (context != null) {
                    decoration.headDrawable = ContextCompat.getDrawable(context,
                            R.drawable.vertical_divider_transparent_16);
                    // A non-empty filter_name extra picks the _8 divider, an empty or missing one
                    // the _7 divider; the extra is read when this lazy value is built.
                    Object filterName = getPageHelper().getExtra("filter_name", "");
                    decoration.setDrawable(ContextCompat.getDrawable(context,
                            ((CharSequence) filterName).length() > 0
                                    ? R.drawable.vertical_divider_transparent_8
                                    : R.drawable.vertical_divider_transparent_7));
                }
                return decoration;
            }
        });
        searchSugItemDecoration = Lazies.lazy(new Function0<DividerItemDecorationFixed>() {
            @Override
            public DividerItemDecorationFixed invoke() {
                DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(getContext(), 1);
                Context context = getContext();
                if (context != null) {
                    decoration.headDrawable = ContextCompat.getDrawable(context,
                            R.drawable.vertical_divider_transparent_16);
                    decoration.setDrawable(ContextCompat.getDrawable(context,
                            R.drawable.vertical_divider_transparent_02));
                }
                return decoration;
            }
        });
        defaultItemDecoration = Lazies.lazy(new Function0<DividerItemDecorationFixed>() {
            @Override
            public DividerItemDecorationFixed invoke() {
                DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(getContext(), 1);
                Context context = getContext();
                if (context != null) {
                    decoration.headDrawable = ContextCompat.getDrawable(context,
                            R.drawable.vertical_divider_transparent_00);
                    decoration.setDrawable(ContextCompat.getDrawable(context,
                            R.drawable.vertical_divider_transparent_16));
                }
                return decoration;
            }
        });
        listeners = new CopyOnWriteArraySet<>();
        footLayout = Lazies.lazy(new Function0<CommonFootLayout>() {
            @Override
            public CommonFootLayout invoke() {
                // getSafeContext is used so the footer can be built through this lazy value.
                Context context = getSafeContext();
                CommonFootLayout layout = new CommonFootLayout(context, null, 0, 6);
                // Tapping the footer's error view calls SearchFragmentFootRetryListener with this
                // fragment.
                layout.setClickErrorViewListener(new SearchFragmentFootRetryListener(SearchFragment.this));
                return layout;
            }
        });
        isScrollable = true;
    }

    /**
     * Submits the box text, or, when the box is empty, the default word the scroll view is
     * showing. Typed text is searched with source input; a default word is first written into the
     * box without a suggestion request, searched as search_default, and then reported as
     * click_default_search.
     */
    public static final void submitSearch(SearchFragment fragment) {
        FragmentBooksearchBinding binding = fragment.binding;
        // Without a binding there is nothing to read, so nothing is submitted.
        if (binding != null) {
            Editable text = binding.etSearch.getText();
            if (text != null) {
                if (text.length() == 0) {
                    String currentData = binding.searchScrollView.getCurrentData();
                    int currentIndex = binding.searchScrollView.getCurrentIndex();
                    // An empty box with no default word showing does nothing.
                    if (TextUtils.isEmpty(currentData)) {
                        return;
                    }
                    // Writing through setSearchText keeps the text watcher from also firing a
                    // suggestion request for this word.
                    fragment.setSearchText(currentData);
                    int infoCount = 0;
                    SearchScrollItem scrollItem = fragment.scrollItem;
                    if (scrollItem != null && scrollItem.searchInfos != null) {
                        infoCount = scrollItem.searchInfos.size();
                    }
                    String sourceId;
                    // The source id comes from the SearchInfo at the same index when there is one:
                    // with 3 infos, index 1 uses infos[1].searchSourceId (null if that entry is
                    // null), while index 3 falls back to "".
                    if (infoCount > currentIndex) {
                        sourceId = null;
                        SearchScrollItem item = fragment.scrollItem;
                        if (item != null && item.searchInfos != null) {
                            SearchInfo info = item.searchInfos.get(currentIndex);
                            if (info != null) {
                                sourceId = info.searchSourceId;
                            }
                        }
                    } else {
                        sourceId = "";
                    }
                    // Mask 120 is 8|0x10|0x20|0x40, so startSearch forces offset 0, a fresh list,
                    // no wrong query and isInit false.
                    startSearch(fragment, currentData, "search_default", sourceId, 0, false, null, false, 120);
                    SearchScrollItem scrollData = fragment.scrollItem;
                    // The click is reported only for an index inside scrollWords; rank is
                    // one-based, so index 0 is reported as rank 1.
                    if (scrollData != null && currentIndex >= 0 && currentIndex < scrollData.scrollWords.size()) {
                        SearchInfo currentItem;
                        if (!AppUtils.isNullOrEmpty(scrollData.searchInfos) && currentIndex < scrollData.searchInfos.size()) {
                            currentItem = scrollData.searchInfos.get(currentIndex);
                        } else {
                            currentItem = null;
                        }
                        int rank = currentIndex + 1;
                        String reportSourceId = currentItem != null ? currentItem.searchSourceId : null;
                        String sourceBookId = currentItem != null ? currentItem.searchSourceBookId : null;
                        WordType wordType = currentItem != null ? currentItem.wordType : null;
                        PageRecorder parseSubPageRecorder = AppUtils.getPageRecordFromObject(fragment.getActivity());
                        // auto_query is the default word itself, because this branch runs only
                        // with an empty box.
                        Params twoPairEntry = EventUtils.newTwoPairEntry("auto_query", currentData, "search_source_id", reportSourceId);
                        twoPairEntry.put("search_source_book_id", sourceBookId);
                        twoPairEntry.put("word_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
                        twoPairEntry.put("rank", rank);
                        // tab_name and position come from the activity's page recorder extras and
                        // are kept only when they are Strings.
                        Serializable tabName = parseSubPageRecorder != null && parseSubPageRecorder.extraInfo != null
                                ? parseSubPageRecorder.extraInfo.get("tab_name") : null;
                        twoPairEntry.put("tab_name", tabName instanceof String ? (String) tabName : null);
                        Serializable position = parseSubPageRecorder != null && parseSubPageRecorder.extraInfo != null
                                ? parseSubPageRecorder.extraInfo.get("position") : null;
                        twoPairEntry.putNonEmpty("position", position instanceof String ? (String) position : null);
                        ReportManager.reportEvent("click_default_search", twoPairEntry);
                    }
                } else {
                    // Typed text uses source input and the source id clks### as written.
                    startSearch(fragment, text.toString(), "input", "clks###", 0, false, null, false, 120);
                }
            }
        }
    }

    /**
     * Attaches the load-more footer and shows the feedback entrance once per result run. If the
     * entrance is already visible it does nothing, so later pages do not send show_search_feedback
     * again; hideLoadMoreFooter hides the entrance and so re-arms this for the next search.
     */
    public static final void showResultFeedback(SearchFragment fragment) {
        FrameLayout frameLayout;
        FragmentBooksearchBinding fragmentBooksearchBinding = fragment.binding;
        if (!(fragmentBooksearchBinding != null && (frameLayout = fragmentBooksearchBinding.feedbackDialogEntrance) != null && frameLayout.getVisibility() == View.VISIBLE)) {
            fragment.recyclerClient.removeFooter(fragment.getFootLayout());
            fragment.recyclerClient.addFooter(fragment.getFootLayout());
            FragmentBooksearchBinding fragmentBooksearchBinding2 = fragment.binding;
            FrameLayout frameLayout2 = fragmentBooksearchBinding2 != null ? fragmentBooksearchBinding2.feedbackDialogEntrance : null;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.VISIBLE);
            }
            FragmentBooksearchBinding fragmentBooksearchBinding3 = fragment.binding;
            String inputQuery = null;
            if (fragmentBooksearchBinding3 != null && fragmentBooksearchBinding3.etSearch != null) {
                Editable text = fragmentBooksearchBinding3.etSearch.getText();
                if (text != null) {
                    inputQuery = text.toString();
                }
            }
            // The event carries the current box text, or null when the box is missing.
            EventUtils.putPairAndSend("input_query", inputQuery, "show_search_feedback");
        }
    }

    /**
     * Fetches the next page when the list nears its end, and the last adapter item decides how. A
     * WD_ONE_N cell whose view model has more data pages that cell alone through a cell-change
     * request. Otherwise the footer shows done when the model has no more, or the whole search is
     * re-run in append mode.
     */
    public static final void loadMoreResults(SearchFragment fragment, String query) {
        // Offline, the footer shows its failure state and no request is made.
        if (!NetworkUtils.isConnected(fragment.getContext())) {
            fragment.getFootLayout().showLoadFailed();
            LogUtils.infoLog("search", "show load error");
            return;
        }
        SearchRecyclerClient searchRecyclerClient = fragment.recyclerClient;
        Object lastItem = searchRecyclerClient.getData(searchRecyclerClient.getDataCount() - 1);
        // With no last item nothing is requested.
        if (lastItem != null) {
            boolean isCell = lastItem instanceof NonParsingCellModel;
            if (isCell) {
                NonParsingCellModel nonParsingCellModel = (NonParsingCellModel) lastItem;
                if (nonParsingCellModel.getCellType() == NovelShowType.WD_ONE_N.getValue()) {
                    SearchViewModel model = fragment.searchViewModel;
                    if (model != null && model.hasMore) {
                        String currentSourceId = fragment.searchSourceId;
                        Disposable disposable = model.searchDisposable;
                        // A search already in flight wins; this scroll event is ignored, and a
                        // later scroll event tries again.
                        if (disposable != null && !disposable.isDisposed()) {
                            LogUtils.infoLog("SearchViewModel", "ignore current request for another Search result request is running");
                            return;
                        }
                        if (!model.hasMore) {
                            return;
                        }
                        // The cell's pinned value is sent as the offset with a limit of 10; for
                        // example pinned 20 sends offset 20, limit 10.
                        GetSearchCellChangeRequest getSearchCellChangeRequest = new GetSearchCellChangeRequest();
                        getSearchCellChangeRequest.cellId = nonParsingCellModel.getCellId();
                        getSearchCellChangeRequest.offset = nonParsingCellModel.pinned;
                        getSearchCellChangeRequest.limit = 10L;
                        Observable subscribeOn = AppUtils.getStatsService().getSearchCellChangeData(getSearchCellChangeRequest)
                                .map(CellChangeMapper.INSTANCE).subscribeOn(Schedulers.io());
                        // Storing the subscription in searchDisposable lets the in-flight check
                        // above see this request as well.
                        model.searchDisposable = subscribeOn.observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SearchResultConsumer(model, currentSourceId, nonParsingCellModel),
                                        new SearchRecommendErrorConsumer(model));
                        return;
                    }
                }
            }
            SearchViewModel searchViewModel = fragment.searchViewModel;
            // A null view model falls through to startSearch, which then changes only the UI
            // because it skips the request when there is no model.
            if (searchViewModel != null && !searchViewModel.hasMore) {
                fragment.getFootLayout().showLoadDone();
                LogUtils.infoLog("search", "show load done");
            } else {
                int offset;
                // A WD_SEARCH_BOOK last cell continues from its pinned value; any other last item
                // uses offset 1.
                if (isCell && ((NonParsingCellModel) lastItem).getCellType() == NovelShowType.WD_SEARCH_BOOK.getValue()) {
                    offset = ((NonParsingCellModel) lastItem).pinned;
                } else {
                    offset = 1;
                }
                // isCacheOpen true keeps the current list and keyboard. Mask 96 is 0x20|0x40, so
                // offset and isCacheOpen are used as given while wrongQuery and isInit take their
                // defaults.
                startSearch(fragment, query, fragment.enterFrom, fragment.searchSourceId, offset, true, null, false, 96);
            }
        }
    }

    // Bits of mask replace offset (8), isCacheOpen (0x10), wrongQuery (0x20) and isInit (0x40) with defaults.
    /** startSearch under the name the search callbacks call it by (the mask form). */
    public static void startSearch$default(SearchFragment fragment, String query, String enterFrom, String normPathSource, int offset, boolean isCacheOpen, String wrongQuery, boolean isInit, int mask) {
        startSearch(fragment, query, enterFrom, normPathSource, offset, isCacheOpen, wrongQuery, isInit, mask);
    }

    /**
     * Starts a search and switches to PAGE_RESULT. With isCacheOpen true it appends: list,
     * keyboard and lastSearchQuery stay as they are. With false it clears the list, hides the
     * footer and keyboard, and shows the loading state first. The request goes to SearchViewModel
     * with the current creationStatus; without a view model only the UI changes happen.
     */
    public static void startSearch(SearchFragment fragment, String query, String enterFrom, String normPathSource, int offset, boolean isCacheOpen, String wrongQuery, boolean isInit, int mask) {
        // Each set mask bit overrides its argument: 120 from most callers sets all four bits,
        // while 96 from loadMoreResults sets only the wrongQuery and isInit bits.
        int searchOffset = (mask & 8) != 0 ? 0 : offset;
        if ((mask & 0x10) != 0) {
            isCacheOpen = false;
        }
        String wrong = (mask & 0x20) != 0 ? null : wrongQuery;
        if ((mask & 0x40) != 0) {
            isInit = false;
        }
        // A fresh search drops the footer and the feedback entrance left from the previous
        // results.
        if (!isCacheOpen) {
            fragment.hideLoadMoreFooter();
        }
        fragment.isLoadMore = isInit;
        // setPageState runs before the request is built because, on a page change, it clears
        // creationStatus and the filter extras, which the request would otherwise carry.
        fragment.setPageState(SearchPageState.PAGE_RESULT);
        fragment.enterFrom = enterFrom;
        fragment.searchSourceId = normPathSource;
        FragmentBooksearchBinding fragmentBooksearchBinding = fragment.binding;
        if (fragmentBooksearchBinding != null) {
            EditText editText = fragmentBooksearchBinding.etSearch;
            if (editText != null) {
                // Clearing focus fires the focus listener, which restarts the default-word
                // rotation and may show the filter bar.
                editText.clearFocus();
            }
        }
        if (!isCacheOpen) {
            fragment.lastSearchQuery = query;
            AppUtils.hideSoftKeyboard(fragment.getActivity());
            // State 1 is set whenever the list is loaded from scratch; the result observer sets 2
            // once data arrives.
            fragment.commonLayout.setState(1);
            // Emptying the list at once keeps old results from showing during loading.
            fragment.recyclerClient.updateData(EmptyList.INSTANCE, false, false, true);
        }
        // The footer is put in loading in both modes; after a fresh search it stays detached until
        // showResultFeedback attaches it again.
        fragment.getFootLayout().showLoading();
        LogUtils.infoLog("search", "show load more loaindg");
        PageRecorder pageRecorder = fragment.getPageHelper();
        // A non-empty wrong query is put on the page recorder as wrong_query before the recorder
        // is handed to the request.
        if (!(wrong == null || wrong.length() == 0)) {
            pageRecorder.putExtra("wrong_query", wrong);
        }
        SearchViewModel searchViewModel = fragment.searchViewModel;
        if (searchViewModel != null) {
            SearchViewModel.search$default(searchViewModel, query, enterFrom, normPathSource, searchOffset, isCacheOpen, pageRecorder, isInit, null, fragment.creationStatus, 128);
        }
    }

    /**
     * Dispatches a tap from a list holder by actionType. 0 searches a history word. 1, 2 and 8 go
     * through openResultDirectPage as trending_words, search_sug and trending_books. 3 removes the
     * item unless the page is history, and 7 removes it and redraws the whole list. Other values
     * and null queries do nothing. pageTabName is handed to openResultDirectPage as its url, so an
     * empty one becomes an in-page search.
     */
    @Override
    public void reportSearch(int actionType, int position, String curSearchQuery, String searchSourceId, String cellId, String pageTabName, String searchAttachedInfo, String searchId, Integer indexOnDisplay) {
        PageRecorder pageRecorder;
        if (actionType != 0) {
            if (actionType != 1) {
                if (actionType != 2) {
                    if (actionType == 3) {
                        if (this.currentPage != SearchPageState.PAGE_HISTORY) {
                            this.recyclerClient.removeData(position);
                            return;
                        }
                        return;
                    }
                    if (actionType != 7) {
                        if (actionType == 8 && curSearchQuery != null) {
                            pageRecorder = getPageHelper();
                            openResultDirectPage(curSearchQuery, "trending_books", searchSourceId, pageTabName, searchAttachedInfo, searchId, pageRecorder);
                            return;
                        }
                        return;
                    }
                    this.recyclerClient.removeData(position);
                    this.recyclerClient.notifyDataSetChanged();
                    return;
                }
                if (curSearchQuery != null) {
                    pageRecorder = getPageHelper();
                    openResultDirectPage(curSearchQuery, "search_sug", searchSourceId, pageTabName, searchAttachedInfo, searchId, pageRecorder);
                    return;
                }
                return;
            }
            if (curSearchQuery != null) {
                pageRecorder = getPageHelper();
                openResultDirectPage(curSearchQuery, "trending_words", searchSourceId, pageTabName, searchAttachedInfo, searchId, pageRecorder);
                return;
            }
            return;
        }
        if (curSearchQuery != null) {
            setSearchText(curSearchQuery);
            // The history extras are put after startSearch because its setPageState call removes
            // history_rank and pattern when the page changes.
            startSearch(this, curSearchQuery, "search_history", "his###", 0, false, null, false, 120);
            getPageHelper().extraInfo.put("history_rank", indexOnDisplay);
            getPageHelper().extraInfo.put("pattern", "word");
        }
    }

    /**
     * Acts on the current page ordinal. Ordinal 1 returns to the front page, and ordinal 2 taps
     * the clear icon, whose emptied text reloads the front page through the text watcher; both
     * return true. Any other ordinal returns false after detaching the keyboard watcher's global
     * layout listener from its decor view.
     */
    @Override
    public boolean isPreloadEnabled() {
        int ordinal = this.currentPage.ordinal();
        boolean flag = true;
        if (ordinal == 1) {
            reloadFrontPage();
        } else if (ordinal == 2) {
            FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
            if (fragmentBooksearchBinding != null) {
                ImageView imageView = fragmentBooksearchBinding.iconClear;
                if (imageView != null) {
                    imageView.callOnClick();
                }
            }
        } else {
            flag = false;
        }
        if (!flag) {
            KeyboardWatcher keyboardWatcher = this.softKeyBoardListener;
            View view = keyboardWatcher.decorView;
            if (view != null && keyboardWatcher.layoutListener != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher.layoutListener);
            }
        }
        return flag;
    }

    /**
     * Wires the search box, the text button, the filter bar, the clear icon and the feedback
     * entrance, then makes this fragment the keyboard watcher's listener, which needs
     * softKeyBoardListener from initData.
     */
    @Override
    public void onViewBound() {
        FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
        EditText editText = fragmentBooksearchBinding != null ? fragmentBooksearchBinding.etSearch : null;
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    SearchFragment this$0 = SearchFragment.this;
                    // An emptied box shows the rotating default word again and returns to the
                    // front page unless already there; this branch runs even while
                    // isSearchTextWatchEnabled is false.
                    if (String.valueOf(editable).length() == 0) {
                        FragmentBooksearchBinding binding1 = this$0.binding;
                        ImageView imageView = binding1 != null ? binding1.iconClear : null;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                        FragmentBooksearchBinding binding2 = this$0.binding;
                        TextScrollView scrollView = binding2 != null ? binding2.searchScrollView : null;
                        if (scrollView != null) {
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        if (this$0.currentPage != SearchPageState.PAGE_DEFAULT) {
                            this$0.reloadFrontPage();
                        }
                    } else {
                        FragmentBooksearchBinding binding1 = this$0.binding;
                        ImageView imageView = binding1 != null ? binding1.iconClear : null;
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        FragmentBooksearchBinding binding2 = this$0.binding;
                        TextScrollView scrollView = binding2 != null ? binding2.searchScrollView : null;
                        if (scrollView != null) {
                            scrollView.setVisibility(View.GONE);
                        }
                        // Throttles suggestions to one request per 300 ms: with keys at 0, 100,
                        // 200 and 350 ms, requests go out at 0 and 350, and the two in between are
                        // only logged and are not sent later.
                        if (System.currentTimeMillis() - this$0.lastSugRequestTime >= 300L && this$0.isSearchTextWatchEnabled) {
                            this$0.lastSugQuery = String.valueOf(editable);
                            this$0.loadSuggestions(this$0.lastSugQuery);
                            // The clock is read again after the request starts, so the next 300 ms
                            // window is measured from here.
                            this$0.lastSugRequestTime = System.currentTimeMillis();
                            LogUtils.infoLog("SearchFragment", "load sug:" + this$0.lastSugQuery);
                        } else {
                            LogUtils.infoLog("SearchFragment", "time threshold abort load sug:" + this$0.lastSugQuery);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        FragmentBooksearchBinding fragmentBooksearchBinding2 = this.binding;
        EditText editText2 = fragmentBooksearchBinding2 != null ? fragmentBooksearchBinding2.etSearch : null;
        if (editText2 != null) {
            editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    SearchFragment this$0 = SearchFragment.this;
                    // Gaining focus hides the filter bar, which also clears creationStatus when
                    // the config group is not 0, and freezes the default word. Losing focus shows
                    // the bar again on the result page and restarts flipping.
                    this$0.updateFilterVisibility(!hasFocus);
                    if (hasFocus) {
                        FragmentBooksearchBinding binding = SearchFragment.this.binding;
                        TextScrollView searchScrollView = binding != null ? binding.searchScrollView : null;
                        if (searchScrollView != null) {
                            searchScrollView.stopScrolling();
                        }
                    } else {
                        FragmentBooksearchBinding binding = SearchFragment.this.binding;
                        TextScrollView searchScrollView = binding != null ? binding.searchScrollView : null;
                        if (searchScrollView != null) {
                            searchScrollView.pausedFlipping = true;
                            ViewFlipper flipper = searchScrollView.flipper;
                            if (flipper != null) {
                                flipper.startFlipping();
                            }
                        }
                    }
                }
            });
        }
        FragmentBooksearchBinding fragmentBooksearchBinding3 = this.binding;
        EditText editText3 = fragmentBooksearchBinding3 != null ? fragmentBooksearchBinding3.etSearch : null;
        if (editText3 != null) {
            editText3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Only the IME search action submits. Other
                    // actions return false and keep their default handling.
                    if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    SearchFragment.submitSearch(SearchFragment.this);
                    return true;
                }
            });
        }
        // The config group sets the text button's role: group 0 makes it a cancel that finishes
        // the activity, and any other group makes it a search button that calls submitSearch.
        Object abValue = SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1));
        if (((SearchOptConfig) abValue).getGroup() == 0) {
            FragmentBooksearchBinding fragmentBooksearchBinding4 = this.binding;
            TextView textView2 = fragmentBooksearchBinding4 != null ? fragmentBooksearchBinding4.textSearch : null;
            if (textView2 != null) {
                textView2.setText(R.string.common_cancel);
            }
            FragmentBooksearchBinding fragmentBooksearchBinding5 = this.binding;
            TypefaceTextView textView = fragmentBooksearchBinding5 != null ? fragmentBooksearchBinding5.textSearch : null;
            if (textView != null) {
                AppUtils.setClickWithFeedback(textView, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        Activity activity = SearchFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }, 0, 0.0f, 0, null, null, 60);
            }
        } else {
            FragmentBooksearchBinding fragmentBooksearchBinding6 = this.binding;
            TextView textView3 = fragmentBooksearchBinding6 != null ? fragmentBooksearchBinding6.textSearch : null;
            if (textView3 != null) {
                textView3.setText(R.string.search_search_btn);
            }
            FragmentBooksearchBinding fragmentBooksearchBinding7 = this.binding;
            TypefaceTextView textView = fragmentBooksearchBinding7 != null ? fragmentBooksearchBinding7.textSearch : null;
            if (textView != null) {
                AppUtils.setClickWithFeedback(textView, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickAgent.onClick(view);
                        SearchFragment.submitSearch(SearchFragment.this);
                    }
                }, 0, 0.0f, 0, null, null, 60);
            }
        }
        FragmentBooksearchBinding fragmentBooksearchBinding8 = this.binding;
        LinearLayout filterContainer = fragmentBooksearchBinding8 != null ? fragmentBooksearchBinding8.searchFilterContainer : null;
        if (filterContainer != null) {
            AppUtils.setClickWithFeedback(filterContainer, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    Context safeContext = SearchFragment.this.getSafeContext();
                    SearchFragment searchFragment = SearchFragment.this;
                    // The dialog opens on the current creationStatus, and its choice comes back
                    // through SearchFragmentFilterCallback, which re-runs the search.
                    new SearchFilterDialog(safeContext, searchFragment.creationStatus, new SearchFragmentFilterCallback(searchFragment)).show();
                }
            }, 0, 0.0f, 0, null, null, 60);
        }
        FragmentBooksearchBinding fragmentBooksearchBinding9 = this.binding;
        ImageView imageView = fragmentBooksearchBinding9 != null ? fragmentBooksearchBinding9.iconClear : null;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    FragmentBooksearchBinding binding = SearchFragment.this.binding;
                    if (binding != null) {
                        EditText searchEdit = binding.etSearch;
                        if (searchEdit != null) {
                            Editable editableText = searchEdit.getEditableText();
                            if (editableText != null) {
                                // Clearing the text runs afterTextChanged on an empty box, which
                                // restores the default word and reloads the front page.
                                editableText.clear();
                            }
                        }
                    }
                }
            });
        }
        FragmentBooksearchBinding fragmentBooksearchBinding10 = this.binding;
        FrameLayout frameLayout2 = fragmentBooksearchBinding10 != null ? fragmentBooksearchBinding10.feedbackDialogEntrance : null;
        if (frameLayout2 != null) {
            frameLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    AppNavigator appNavigator = AppNavigator.INSTANCE;
                    Context context = SearchFragment.this.getContext();
                    String url = WebUrlConfigHolder.getInstance().getWebUrlConfig().getSearchFeedbackUrl();
                    SearchFragment this$0 = SearchFragment.this;
                    PageRecorder pageRecorder = new PageRecorder();
                    // The feedback page gets the last submitted query, while the live box text
                    // goes only into the click event.
                    pageRecorder.extraInfo.put("source", "discover_searchbar");
                    pageRecorder.extraInfo.put("action", "after_search_report");
                    pageRecorder.extraInfo.put("search_content", this$0.lastSearchQuery);
                    AppNavigator.open$default(appNavigator, context, url, pageRecorder, null, false, 24);
                    FragmentBooksearchBinding binding = SearchFragment.this.binding;
                    String inputQuery = null;
                    if (binding != null && binding.etSearch != null) {
                        Editable text = binding.etSearch.getText();
                        if (text != null) {
                            inputQuery = text.toString();
                        }
                    }
                    EventUtils.putPairAndSend("input_query", inputQuery, "click_search_feedback");
                }
            });
        }
        // Keyboard hide events now reach onKeyboardHidden, which clears the box focus.
        this.softKeyBoardListener.listener = this;
    }

    /**
     * Builds the screen: the result list with its holder factories, the load-state wrapper, the
     * default-word source, the front-page fetch, the keyboard watcher and the back icon. It ends
     * by searching a search_word argument if one was given, or otherwise by settling on
     * PAGE_DEFAULT.
     */
    @Override
    public void initData() {
        FragmentBooksearchBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                // Top padding equal to the status bar height keeps the header below the status
                // bar.
                root.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        }
        FixRecyclerView fixRecyclerView = new FixRecyclerView(getSafeContext(), null, 0, 6);
        fixRecyclerView.setOnHierarchyChangeListener(new SearchFragmentLayoutListener(this, fixRecyclerView));
        this.recyclerView = fixRecyclerView;
        fixRecyclerView.setBackgroundResource(R.color.color_F6F6F6);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
        if (fragmentBooksearchBinding != null) {
            SearchRecyclerClient recyclerClient = new SearchRecyclerClient(this);
            this.recyclerClient = recyclerClient;
            // Each register call maps an item data class to the factory that builds its holder.
            recyclerClient.register(HistoryHolder.EmptyHistoryData.class, new HistoryHolderFactory(this));
            recyclerClient.register(NoHistoryHolder.NoHistoryData.class, new NoHistoryFactory());
            recyclerClient.register(SearchHorizonListItemHolder.SearchFrontCellData.class, new HorizonListItemFactory());
            recyclerClient.register(SearchCategoryHorizonListItemHolder.CategoryData2.class, new SearchCategoryHorizonFactory());
            recyclerClient.register(HotTrendingHolder.HotTrendingData.class, new HotTrendingFactory(this));
            recyclerClient.register(SearchHotRankHolder.HotRankData.class, new SearchHotRankFactory(this));
            recyclerClient.register(MatchListHolder.MatchListData.class, new MatchListFactory(this));
            recyclerClient.register(SearchInfiniteHeaderHolder.HeaderCellWide.class, new InfiniteHeaderAltFactory());
            recyclerClient.register(SearchInfiniteHeaderHolder.HeaderCell.class, new InfiniteHeaderFactory());
            recyclerClient.register(SearchInfiniteBookHolder.NovelBookCellData.class, new InfiniteBookFactory());
            recyclerClient.register(SearchInfiniteBookHolder.ComicBookCellData.class, new InfiniteBookAltFactory());
            recyclerClient.register(SearchInfiniteBookV2Holder.ComicBookItemData.class, new InfiniteBookV2AltFactory());
            recyclerClient.register(SearchInfiniteBookV2Holder.NovelBookItemData.class, new InfiniteBookV2Factory());
            recyclerClient.register(SearchNoResultHolder.NoResultData.class, new NoResultFactory());
            // The divided filter-tips holder is registered only when the flavor enables search
            // filters; the titled one is always registered.
            if (IDistributionFlavorConfig.Companion.IMPL.isSearchFilterEnable()) {
                recyclerClient.register(SearchFilterTipsHolder.DividedTipsData.class, new FilterTipsFactory());
            }
            recyclerClient.register(SearchFilterTipsHolder.PlainTipsData.class, new FilterTipsTitledFactory());
            recyclerClient.register(SearchResultDividerHolder.DividerDataB.class, new ResultDividerTwoFactory());
            recyclerClient.register(SearchCorrectQueryHolder.CorrectQueryData.class, new SearchCorrectQueryFactory(new SearchFragmentCorrectionHandler(this)));
            recyclerClient.register(SearchResultDividerHolder.DividerDataA.class, new ResultDividerFactory());
            recyclerClient.register(SearchCreationStatuesFilterHolder.FilterData.class, new CreationStatusFilterFactory(this));
            recyclerClient.register(SearchCategoryAdviceHolder.CategoryAdviceData.class, new SearchCategoryAdviceFactory(new SearchFragmentIntentionHandler(this)));
            recyclerClient.register(CellItem.class, new LynxCardFactory());
            // The layout manager reads isScrollable, which lets onFilterSelected freeze scrolling
            // while a filtered page loads.
            this.recyclerView.setLayoutManager(new SearchFragmentLayoutManager(this, getContext()));
            this.recyclerView.setAdapter(this.recyclerClient);
            Object abValue = SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1));
            // Only config group 2 adds a touch listener to the list.
            if (((SearchOptConfig) abValue).getGroup() == 2) {
                this.recyclerView.setOnTouchListener(new SearchFragmentTouchListener(this, fragmentBooksearchBinding));
            }
            // The list starts with the result-page decoration; the result observer swaps it to
            // suit the page after each matching successful reply.
            RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) this.normalItemDecoration.getValue();
            this.itemDecoration = decoration;
            this.recyclerView.addItemDecoration(decoration);
            this.recyclerView.addOnScrollListener(new SearchFragmentScrollListener(this));
        }
        // The wrapper shows either the list or a load state, and its retry action is
        // SearchFragmentSubmitAction.
        LightCommonLayout wrapContent = LightCommonLayout.wrapContent(this.recyclerView, new SearchFragmentSubmitAction(this));
        wrapContent.networkError = true;
        String string = getString(R.string.common_loadfailed_guide_withretry);
        wrapContent.setErrorText(string);
        this.commonLayout = wrapContent;
        FragmentBooksearchBinding fragmentBooksearchBinding2 = this.binding;
        if (fragmentBooksearchBinding2 != null) {
            FrameLayout frameLayout = fragmentBooksearchBinding2.searchContainer;
            if (frameLayout != null) {
                frameLayout.addView(wrapContent);
            }
        }
        this.commonLayout.setState(1);
        Bundle arguments = getArguments();
        // A scroll_data argument that carries words starts the rotation at its stored position
        // with no request. Without one, words are fetched only when the flavor enables scrolling,
        // and ScrollWordsConsumer handles the reply.
        Serializable serializable = arguments != null ? arguments.getSerializable("scroll_data") : null;
        SearchScrollAnchor anchor = serializable instanceof SearchScrollAnchor ? (SearchScrollAnchor) serializable : null;
        SearchScrollItem anchorItem = anchor != null ? anchor.item : null;
        List<String> scrollWords = anchorItem != null ? anchorItem.scrollWords : null;
        if (scrollWords != null) {
            startScrollWords(anchor.item, anchor.position);
        } else {
            SearchViewModel searchViewModel = this.searchViewModel;
            if (searchViewModel != null) {
                if (IDistributionFlavorConfig.Companion.IMPL.isSearchScrollEnable()) {
                    searchViewModel.repository.fetchSearchScroll(0L).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ScrollWordsConsumer(searchViewModel), ScrollErrorLogger.INSTANCE);
                }
            }
        }
        SearchViewModel searchViewModel2 = this.searchViewModel;
        if (searchViewModel2 != null) {
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
            // The front-page request is queued as an idle task named get_search_front_page rather
            // than run at once.
            AppUtils.postIdleTask(taskCenter, "get_search_front_page", new SearchFrontPageFetcher(searchViewModel2));
        }
        Activity activity = getActivity();
        this.softKeyBoardListener = new KeyboardWatcher(activity != null ? activity.getWindow() : null);
        // Config group 0 hides the back icon; any other group shows it and wires
        // SearchFragmentBackClickListener.
        if (((SearchOptConfig) SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1))).getGroup() == 0) {
            FragmentBooksearchBinding fragmentBooksearchBinding3 = this.binding;
            ImageView imageView = fragmentBooksearchBinding3 != null ? fragmentBooksearchBinding3.backIcon : null;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            FragmentBooksearchBinding fragmentBooksearchBinding4 = this.binding;
            ImageView imageView2 = fragmentBooksearchBinding4 != null ? fragmentBooksearchBinding4.backIcon : null;
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
            FragmentBooksearchBinding fragmentBooksearchBinding5 = this.binding;
            ImageView imageView3 = fragmentBooksearchBinding5 != null ? fragmentBooksearchBinding5.backIcon : null;
            if (imageView3 != null) {
                imageView3.setOnClickListener(new SearchFragmentBackClickListener(this));
            }
        }
        // On first setup currentPage is PAGE_DEFAULT, so the header slides up from 60 dp below its
        // place over 300 ms.
        if (this.currentPage == SearchPageState.PAGE_DEFAULT) {
            FragmentBooksearchBinding fragmentBooksearchBinding6 = this.binding;
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentBooksearchBinding6 != null ? fragmentBooksearchBinding6.searchHead : null, View.TRANSLATION_Y,
                    new float[]{AppUtils.dpToPx(getContext(), 60.0f) * 1.0f, 0.0f});
            animator.setDuration(300L);
            animator.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
            animator.start();
        }
        Bundle arguments2 = getArguments();
        String searchWord = arguments2 != null ? arguments2.getString("search_word", "") : null;
        int searchStarted = 0;
        // A non-empty search_word argument is written to the box and searched at once as
        // search_default with an empty source id, and the front-page state is then skipped.
        if (searchWord != null && searchWord.length() > 0) {
            FragmentBooksearchBinding fragmentBooksearchBinding7 = this.binding;
            if (fragmentBooksearchBinding7 != null) {
                fragmentBooksearchBinding7.iconClear.setVisibility(View.VISIBLE);
                fragmentBooksearchBinding7.searchScrollView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(searchWord)) {
                    setSearchText(searchWord);
                    startSearch(this, searchWord, "search_default", "", 0, false, null, false, 120);
                }
            }
            searchStarted = 1;
        }
        if (searchStarted == 0) {
            // From PAGE_DEFAULT this keeps the extras but still posts the scene runnable and
            // records the scene.
            setPageState(SearchPageState.PAGE_DEFAULT);
        }
    }

    @Override
    public void initListener() {
        // The view model is created here, and the other init methods null-check it before use.
        this.searchViewModel = createViewModel(SearchViewModel.class);
    }

    /**
     * Subscribes to three view model streams bound to this fragment's lifecycle: scrollLiveData
     * restarts the default words from index 0, navigationLiveData opens a page, and resultLiveData
     * fills the list.
     */
    @Override
    public void initObserver() {
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            searchViewModel.scrollLiveData.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    SearchScrollItem searchScrollItem = (SearchScrollItem) value;
                    SearchFragment.this.startScrollWords(searchScrollItem, 0);
                }
            });
            searchViewModel.navigationLiveData.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    Pair pair = (Pair) value;
                    // A navigation is followed only while the fragment is visible and on the
                    // result page; a refresh runnable is then posted on the root view.
                    if (SearchFragment.this.isVisible()) {
                        SearchFragment fragment = SearchFragment.this;
                        if (fragment.currentPage == SearchPageState.PAGE_RESULT) {
                            AppNavigator.open$default(AppNavigator.INSTANCE, fragment.getSafeContext(), (String) pair.getFirst(), (PageRecorder) pair.getSecond(), null, false, 24);
                            FragmentBooksearchBinding fragmentBooksearchBinding = SearchFragment.this.binding;
                            if (fragmentBooksearchBinding != null) {
                                View root = fragmentBooksearchBinding.getRoot();
                                if (root != null) {
                                    root.post(new SearchFragmentRefreshRunnable(SearchFragment.this));
                                }
                            }
                        }
                    }
                }
            });
            searchViewModel.resultLiveData.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object result) {
                    @SuppressWarnings("unchecked")
                    Resource<SearchViewModel.ResultData> resource = (Resource<SearchViewModel.ResultData>) result;
                    SearchFragment fragment = SearchFragment.this;
                    // A successful reply is applied only if currentPage still matches its type: 1
                    // front page, 2 suggestions, 3 first result page, 4 next result page
                    // (appended), 5 history. A stale reply returns early, which also skips the
                    // decoration swap below.
                    if (resource.isSuccess()) {
                        // Any success turns scrolling back on after onFilterSelected turned it
                        // off, even when the reply is then dropped.
                        fragment.isScrollable = true;
                        SearchViewModel.ResultData resultData = resource.data;
                        Integer size = resultData != null && resultData.items != null ? resultData.items.size() : null;
                        LogUtils.infoLog("SearchFragment", "observed searchLiveData currentPage:" + fragment.currentPage
                                + ",dataType:" + (resultData != null ? Integer.valueOf(resultData.type) : null)
                                + ", size:" + size + ", current:" + fragment);
                        Integer dataType = resultData != null ? Integer.valueOf(resultData.type) : null;
                        if (dataType != null && dataType.intValue() == 1) {
                            if (fragment.currentPage != SearchPageState.PAGE_DEFAULT) {
                                return;
                            }
                            fragment.recyclerClient.setData(resultData.items);
                            fragment.hideLoadMoreFooter();
                            fragment.commonLayout.setState(2);
                            fragment.recyclerView.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 2) {
                            if (fragment.currentPage != SearchPageState.PAGE_MATCHING) {
                                return;
                            }
                            fragment.recyclerClient.setData(resultData.items);
                            fragment.hideLoadMoreFooter();
                            fragment.commonLayout.setState(2);
                            fragment.recyclerView.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 3) {
                            // isLoadMore is cleared before the page check, so it resets even when
                            // this reply is dropped.
                            fragment.isLoadMore = false;
                            if (fragment.currentPage != SearchPageState.PAGE_RESULT) {
                                return;
                            }
                            PageRecorder pageRecorder = fragment.getPageHelper();
                            Serializable updateStatus = pageRecorder.extraInfo.get("update_status");
                            // The filter is rebuilt from the update_status extra: completed gives
                            // End, ongoing gives Loading, daily_updates gives TodayUpdate, and
                            // anything else or a missing value gives All.
                            fragment.creationStatus = Intrinsics.areEqual(updateStatus, "completed") ? NovelCreationStatus.End
                                    : Intrinsics.areEqual(updateStatus, "ongoing") ? NovelCreationStatus.Loading
                                    : Intrinsics.areEqual(updateStatus, "daily_updates") ? NovelCreationStatus.TodayUpdate
                                    : NovelCreationStatus.All;
                            fragment.recyclerClient.setData(resultData.items);
                            // The footer and feedback entrance are attached after the list is
                            // replaced.
                            SearchFragment.showResultFeedback(fragment);
                            // With hasMore false the footer shows done at once instead of staying
                            // in loading.
                            if (resultData != null && !resultData.hasMore) {
                                fragment.getFootLayout().showLoadDone();
                                LogUtils.infoLog("search", "show load done");
                            }
                            fragment.commonLayout.setState(2);
                            fragment.recyclerView.scrollToPosition(0);
                        } else if (dataType != null && dataType.intValue() == 4) {
                            if (fragment.currentPage != SearchPageState.PAGE_RESULT) {
                                return;
                            }
                            // An empty next page leaves the list and footer as they are, and only
                            // the hasMore check below applies.
                            if (!AppUtils.isNullOrEmpty(resultData.items)) {
                                fragment.recyclerClient.updateData(resultData.items, false, true, true);
                                SearchFragment.showResultFeedback(fragment);
                            }
                            if (resultData != null && !resultData.hasMore) {
                                fragment.getFootLayout().showLoadDone();
                                LogUtils.infoLog("search", "show load done");
                            }
                        } else if (dataType != null && dataType.intValue() == 5) {
                            if (fragment.currentPage != SearchPageState.PAGE_HISTORY) {
                                return;
                            }
                            fragment.recyclerClient.setData(resultData.items);
                            fragment.hideLoadMoreFooter();
                            fragment.commonLayout.setState(2);
                            fragment.recyclerView.scrollToPosition(0);
                        }
                        // Reached only after a success that matched its page or carried no known
                        // type: suggestions get the _02 spacing, the front page its own
                        // decoration, and every other page the normal one.
                        RecyclerView.ItemDecoration itemDecoration = fragment.itemDecoration;
                        if (itemDecoration != null) {
                            fragment.recyclerView.removeItemDecoration(itemDecoration);
                        }
                        RecyclerView.ItemDecoration value;
                        if (fragment.currentPage == SearchPageState.PAGE_MATCHING) {
                            LogUtils.infoLog("SearchFragment", "switchItemDecoration add searchSugItemDecoration");
                            value = (RecyclerView.ItemDecoration) fragment.searchSugItemDecoration.getValue();
                        } else if (fragment.currentPage == SearchPageState.PAGE_DEFAULT) {
                            value = (RecyclerView.ItemDecoration) fragment.defaultItemDecoration.getValue();
                        } else {
                            LogUtils.infoLog("SearchFragment", "switchItemDecoration add normalItemDecoration");
                            value = (RecyclerView.ItemDecoration) fragment.normalItemDecoration.getValue();
                        }
                        fragment.recyclerView.addItemDecoration(value);
                        fragment.itemDecoration = value;
                    } else {
                        if (fragment.currentPage != SearchPageState.PAGE_RESULT) {
                            return;
                        }
                        if (Intrinsics.areEqual(resource.message, "data_error_is_no_more")) {
                            Object errorData = resource.error;
                            SearchCreationStatuesFilterHolder.FilterData filterData = errorData instanceof SearchCreationStatuesFilterHolder.FilterData ? (SearchCreationStatuesFilterHolder.FilterData) errorData : null;
                            if (filterData != null) {
                                filterData.noMore = true;
                                fragment.recyclerClient.setData(filterData.items);
                            } else {
                                fragment.commonLayout.setState(3);
                            }
                        } else {
                            fragment.getFootLayout().showLoadFailed();
                            LogUtils.infoLog("search", "show load error");
                        }
                        LogUtils.errorLog("SearchFragment", "observe searchLiveData failed, Type: " + resource.message);
                    }
                }
            });
        }
    }

    /**
     * Moves to a page state. On a real change it removes filter_name, history_rank, update_status
     * and pattern from the page recorder and resets creationStatus. The scene runnable is posted
     * and currentPage is set even when the state is unchanged. Filter visibility then follows the
     * result page unless the config group is 0, the keyboard opens for history, and a non-empty
     * scene is recorded in the page params.
     */
    public final void setPageState(SearchPageState newState) {
        if (newState != this.currentPage) {
            PageRecorder pageRecorder = getPageHelper();
            pageRecorder.extraInfo.remove("filter_name");
            pageRecorder.extraInfo.remove("history_rank");
            pageRecorder.extraInfo.remove("update_status");
            pageRecorder.extraInfo.remove("pattern");
            this.creationStatus = null;
        }
        FragmentBooksearchBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                // The runnable runs later from the root view's queue, after currentPage has been
                // updated below.
                root.post(new SearchFragmentSceneRunnable(this, newState));
            }
        }
        this.currentPage = newState;
        Object abValue = SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1));
        if (((SearchOptConfig) abValue).getGroup() != 0) {
            // Entering the result page shows the filter bar; leaving it hides the bar and clears
            // creationStatus again.
            updateFilterVisibility(newState == SearchPageState.PAGE_RESULT);
        }
        if (newState == SearchPageState.PAGE_HISTORY) {
            FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
            AppUtils.showKeyboardIfValid(fragmentBooksearchBinding != null ? fragmentBooksearchBinding.etSearch : null);
        }
        PageRecorder pageRecorder = getPageHelper();
        String scene = newState.getScene();
        if (!TextUtils.isEmpty(scene)) {
            pageRecorder.pageParams.put("scene", scene);
        }
    }

    /**
     * Writes text without triggering suggestions and moves the cursor to the end. This depends on
     * the text watcher running synchronously inside setText, before the flag is restored. text must
     * be non-null whenever the box exists.
     */
    public final void setSearchText(String text) {
        EditText editText;
        this.isSearchTextWatchEnabled = false;
        FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
        if (!(fragmentBooksearchBinding == null || (editText = fragmentBooksearchBinding.etSearch) == null)) {
            editText.setText(text);
        }
        FragmentBooksearchBinding fragmentBooksearchBinding2 = this.binding;
        if (!(fragmentBooksearchBinding2 == null || (editText = fragmentBooksearchBinding2.etSearch) == null)) {
            editText.setSelection(text.length());
        }
        this.isSearchTextWatchEnabled = true;
    }

    /**
     * Shows the filter bar in place of the text button only when show is true, the page is
     * PAGE_RESULT and the flavor enables filters. Any other call hides the bar, shows the text
     * button and clears creationStatus. Config group 0 returns at once and leaves both views and
     * creationStatus untouched.
     */
    public final void updateFilterVisibility(boolean show) {
        Object abValue = SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1));
        if (((SearchOptConfig) abValue).getGroup() == 0) {
            return;
        }
        if (show && this.currentPage == SearchPageState.PAGE_RESULT) {
            if (IDistributionFlavorConfig.Companion.IMPL.isSearchFilterEnable()) {
                FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
                LinearLayout linearLayout = fragmentBooksearchBinding != null ? fragmentBooksearchBinding.searchFilterContainer : null;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                FragmentBooksearchBinding fragmentBooksearchBinding2 = this.binding;
                TextView textView = fragmentBooksearchBinding2 != null ? fragmentBooksearchBinding2.textSearch : null;
                if (textView == null) {
                    return;
                }
                textView.setVisibility(View.GONE);
                return;
            }
        }
        FragmentBooksearchBinding fragmentBooksearchBinding3 = this.binding;
        LinearLayout linearLayout2 = fragmentBooksearchBinding3 != null ? fragmentBooksearchBinding3.searchFilterContainer : null;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        FragmentBooksearchBinding fragmentBooksearchBinding4 = this.binding;
        TextView textView2 = fragmentBooksearchBinding4 != null ? fragmentBooksearchBinding4.textSearch : null;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
        this.creationStatus = null;
    }

    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) this.footLayout.getValue();
    }

    /**
     * Detaches the load-more footer and hides the feedback entrance, so the next
     * showResultFeedback call runs in full again.
     */
    public final void hideLoadMoreFooter() {
        this.recyclerClient.removeFooter(getFootLayout());
        FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
        FrameLayout frameLayout = fragmentBooksearchBinding != null ? fragmentBooksearchBinding.feedbackDialogEntrance : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty url the query is searched in this screen, with source as enterFrom. Otherwise
     * the url opens in a new page whose recorder carries the query and the search ids; suggestion
     * taps also run an AddSearchRecordTask in the background, and a click_search event is
     * reported.
     */
    public final void openResultDirectPage(String curSearchQuery, String source, String searchSourceId, String url, String searchAttachedInfo, String searchId, PageRecorder pageRecorder) {
        boolean isBlank = TextUtils.isEmpty(url);
        if (isBlank) {
            setSearchText(curSearchQuery);
            // Same path as a typed search but with source as enterFrom, for example
            // trending_words.
            startSearch(this, curSearchQuery, source, searchSourceId, 0, false, null, false, 120);
            return;
        }
        PageRecorder addParam = pageRecorder.addParam("subtab_name", "tab_name");
        addParam.extraInfo.put("module_name", "search_result");
        addParam.extraInfo.put("type", "result_direct_page");
        addParam.extraInfo.put("input_query", curSearchQuery);
        addParam.extraInfo.put("search_attached_info", searchAttachedInfo);
        addParam.extraInfo.put("search_source_id", searchSourceId);
        addParam.extraInfo.put("search_id", searchId);
        AppNavigator.open$default(AppNavigator.INSTANCE, getContext(), url, addParam, null, false, 24);
        if (Objects.equals(source, "search_sug")) {
            SearchViewModel searchViewModel = this.searchViewModel;
            if (searchViewModel != null) {
                TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
                taskCenter.executor.executeInBackground(new AddSearchRecordTask(searchViewModel, curSearchQuery));
            }
        }
        Params buildReportExtras = AppUtils.buildReportExtras(addParam);
        buildReportExtras.put("input_query", curSearchQuery);
        buildReportExtras.put("enter_from", source);
        // Only suggestion taps add auto_query to the report.
        if (Objects.equals(source, "search_sug")) {
            buildReportExtras.put("auto_query", curSearchQuery);
        }
        buildReportExtras.put("search_source_id", searchSourceId);
        ReportManager.reportEvent("click_search", buildReportExtras);
    }

    /**
     * Returns to PAGE_DEFAULT and rebuilds the front page. The history source and the book list
     * source are zipped, so a merged value reaches SearchFrontPageSuccessConsumer only after both
     * have emitted; an error from either goes to DefaultErrorLogger.
     */
    public final void reloadFrontPage() {
        setPageState(SearchPageState.PAGE_DEFAULT);
        // Focus is cleared only when this runs while the watcher flag is off, which happens when
        // setSearchText writes an empty string.
        if (!this.isSearchTextWatchEnabled) {
            FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
            EditText editText = fragmentBooksearchBinding != null ? fragmentBooksearchBinding.etSearch : null;
            if (editText != null) {
                editText.clearFocus();
            }
        }
        // State 1 while the front page loads, as in a fresh search.
        this.commonLayout.setState(1);
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            SearchRepository repository = searchViewModel.repository;
            Observable history = Observable.create(HistoryLoader.INSTANCE);
            Observable frontPage = Observable.create(new BookListSource<>(repository));
            Observable merged = Observable.zip(history, frontPage, new MergeFrontPageFunction(repository));
            merged.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchFrontPageSuccessConsumer(searchViewModel), DefaultErrorLogger.INSTANCE);
        }
    }

    /**
     * Switches the results to another filter option. The view model's paging state (hasMore,
     * offset, filterItems) is saved in data.pageCache under position, and any running filter
     * request is cancelled. The entry under data.selectedIndex is then read: a hit restores that
     * state and posts it as a type 3 result, while a miss starts a new search for the option.
     * Scrolling stays off until the next successful result.
     */
    @Override
    public void onFilterSelected(SearchCreationStatuesFilterHolder.FilterData data, int position) {
        this.recyclerClient.setData(data.items);
        hideLoadMoreFooter();
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            String searchSourceId2 = this.searchSourceId;
            PageRecorder pageRecorder = getPageHelper();
            Integer valueOf = position;
            // When position equals selectedIndex, the triple saved here is read straight back
            // below.
            data.pageCache.put(valueOf, new Triple<>(searchViewModel.hasMore, searchViewModel.offset, searchViewModel.filterItems));
            Disposable disposable = searchViewModel.filterDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            RuleValuePair rule = data.selectedPair;
            // filter_name gets the chosen rule's value, or null when there is none.
            pageRecorder.extraInfo.put("filter_name", rule != null ? rule.value : null);
            Triple cached = (Triple) data.pageCache.get(data.selectedIndex);
            List items;
            if (cached != null && (items = (List) cached.getThird()) != null) {
                searchViewModel.filterItems = items;
                searchViewModel.hasMore = (Boolean) cached.getFirst();
                searchViewModel.offset = ((Number) cached.getSecond()).longValue();
                // Both flags are cleared so the restored page is shown neither as empty nor as
                // ended.
                data.isEmpty = false;
                data.noMore = false;
                MutableLiveData liveData = searchViewModel.resultLiveData;
                SearchViewModel.ResultData resultData = searchViewModel.new ResultData(3, items, searchViewModel.hasMore);
                // postValue delivers later on the main thread, so isScrollable is set to false
                // below before the observer turns it back on.
                liveData.postValue(new Resource<>(Resource.Status.SUCCESS, resultData, null, null));
            } else {
                String searchInputQuery = data.getSearchInputQuery();
                // A cache miss searches the option's input query (empty when null) as input from
                // offset 0, passing data along with the request.
                SearchViewModel.search$default(searchViewModel, searchInputQuery == null ? "" : searchInputQuery, "input", searchSourceId2, 0, false, pageRecorder, false, data, null, 320);
            }
        }
        isScrollable = false;
    }

    /**
     * Switches to PAGE_MATCHING and requests suggestions for query. The previous request is
     * cancelled first, so only the newest reply reaches MatchListConsumer.
     */
    public final void loadSuggestions(String query) {
        setPageState(SearchPageState.PAGE_MATCHING);
        LogUtils.infoLog("SearchFragment", "loadMatchingView word = " + query);
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            Disposable disposable = searchViewModel.suggestDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            SearchSuggestRequest request = new SearchSuggestRequest();
            request.query = query;
            Observable observable = AppUtils.getStatsService().searchSuggestRxJava(request).map(SuggestMapper.INSTANCE);
            searchViewModel.suggestDisposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MatchListConsumer(query, searchViewModel), SuggestErrorLogger.INSTANCE);
        }
    }

    /**
     * Reports one shown default word with a one-based rank (position 2 becomes rank 3), adding the
     * matching SearchInfo's ids and word type when searchInfos reaches that position; positions
     * outside scrollWords are ignored.
     */
    public final void reportScrollWordExposure(int position, String word, SearchScrollItem scrollItem) {
        if (position >= 0 && position < scrollItem.scrollWords.size()) {
            SearchInfo searchInfo;
            if (!AppUtils.isNullOrEmpty(scrollItem.searchInfos) && position < scrollItem.searchInfos.size()) {
                searchInfo = scrollItem.searchInfos.get(position);
            } else {
                searchInfo = null;
            }
            PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(getActivity());
            SearchReporter.INSTANCE.reportShowDefaultSearch(word, position + 1,
                    searchInfo != null ? searchInfo.searchSourceId : null,
                    searchInfo != null ? searchInfo.searchSourceBookId : null,
                    searchInfo != null ? searchInfo.wordType : null, true, pageRecorder);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Stores the word set in scrollItem, starts the scroll view rotating from position, and
     * reports the starting word at once, while the flip listener reports later words. In config
     * group 2 with no search_word argument, the keyboard opens 200 ms later.
     */
    public final void startScrollWords(SearchScrollItem scrollItem, int position) {
        if (scrollItem == null) {
            return;
        }
        this.scrollItem = scrollItem;
        List<String> arrayList = new ArrayList<>();
        List<String> list = scrollItem.scrollWords;
        if (list != null) {
            for (String word : list) {
                arrayList.add(word);
            }
            FragmentBooksearchBinding fragmentBooksearchBinding = this.binding;
            TextScrollView searchScrollView = fragmentBooksearchBinding != null ? fragmentBooksearchBinding.searchScrollView : null;
            if (searchScrollView != null) {
                // scrollInterval is multiplied by 1000 and cast to int for the view, so 3 becomes
                // 3000.
                searchScrollView.startScrolling(arrayList, position, (int) (scrollItem.scrollInterval * 1000), new TextScrollView.FlipListener() {
                    @Override
                    public void onFlipped(int index, String word) {
                        SearchFragment.this.reportScrollWordExposure(index, word, scrollItem);
                    }
                });
            }
            // A position past the end of the word list skips the initial exposure report.
            if (position < arrayList.size()) {
                reportScrollWordExposure(position, arrayList.get(position), scrollItem);
            }
        }
        // A null scrollWords list skips the rotation, but the keyboard check below still runs.
        Bundle arguments = getArguments();
        CharSequence searchWord;
        if (arguments != null) {
            searchWord = arguments.getString("search_word", "");
        } else {
            searchWord = null;
        }
        Object abValue = SsConfigManager.getValue("search_opt_v435", new SearchOptConfig(0, 1));
        if (((SearchOptConfig) abValue).getGroup() == 2 && (searchWord == null || searchWord.length() == 0)) {
            FragmentBooksearchBinding fragmentBooksearchBinding2 = this.binding;
            EditText editText = fragmentBooksearchBinding2 != null ? fragmentBooksearchBinding2.etSearch : null;
            if (editText != null) {
                editText.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        FragmentBooksearchBinding binding = SearchFragment.this.binding;
                        AppUtils.showKeyboardIfValid(binding != null ? binding.etSearch : null);
                    }
                }, 200L);
            }
        }
    }

    @Override
    public void onKeyboardShown(int height) {
    }

    /**
     * Clearing focus here fires the box's focus listener, which restarts the default-word rotation
     * and may show the filter bar.
     */
    @Override
    public void onKeyboardHidden(int height) {
        FragmentBooksearchBinding binding = this.binding;
        if (binding != null) {
            EditText editText = binding.etSearch;
            if (editText != null) {
                editText.clearFocus();
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booksearch;
    }
}
