/*
 * Base fragment for one store tab. It builds a RecyclerView inside a state layout, registers the
 * cell holder factories and shows the tab's cells from four MallViewModel LiveData streams, each
 * filtered to this tab's scene. Paging runs in two stages. While the tab has a first-page track
 * mark (firstPageResult) and hasMore is set, further pages are requested through
 * loadFirstPageMore. Otherwise the next page is requested from the last list cell through
 * loadMore. Scroll listeners, the footer retry and preloading pages all drive paging through
 * loadMoreByReason, and the flags hasMore, loadingMore and firstPageMoreLoading gate them.
 * initObserver calls onExtraInit first, and the listeners in onViewBound attach only if
 * recyclerView already exists.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.ChannelChecker;
import push.util.PushUtils;
import app.network.NetworkUtils;
import app.ext.base.ui.util.AppUtils;
import app.ui.adapter.holder.TypedViewHolderFactory;
import app.ui.adapter.holder.ViewHolderFactory;
import analytics.event.Params;
import app.resource.Resource;
import app.fps.FpsReporter;
import app.launch.LaunchState;
import app.novel.base.launch.LaunchTimeStats;
import app.novel.base.log.AppLogger;
import app.exception.ErrorCodeException;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config4.BookStoreValidTimeModel;
import app.config4.EnableConfig;
import app.config.model.TalveTixFpsConfig;
import app.config.model.OptEnableConfig;
import app.config.model.SettingsHolder;
import app.config.model.ViewInflateConfig;
import app.consent.ui.DynamicOptSwitch;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixHolderCache;
import app.talvetix.discover.MallTabDataConsumer;
import app.talvetix.discover.MallToastErrorConsumer;
import app.talvetix.discover.TabLoadReason;
import app.novel.biz.pages.mall.cache.TabDataCache;
import app.talvetix.delegate.AudioListHolderFactory;
import app.talvetix.delegate.BannerHolderFactory;
import app.talvetix.delegate.CategoryHorizonListItemHolderFactory;
import app.talvetix.delegate.GenreListHolderFactory;
import app.talvetix.delegate.Grid4x2CompactHolderFactory;
import app.talvetix.delegate.GridBookHolderFactory;
import app.talvetix.delegate.GridFourColumnHolderFactory;
import app.talvetix.delegate.HolderFactory;
import app.talvetix.delegate.HorizonCyclicListItemHolderFactory;
import app.talvetix.delegate.HorizonListItemHolderFactory;
import app.talvetix.delegate.InfiniteBookHolderFactory;
import app.talvetix.delegate.InfiniteDoubleColumnsHolderFactory;
import app.talvetix.delegate.InfiniteHeaderHolderFactory;
import app.talvetix.delegate.InfiniteTripleColumnsHolderFactory;
import app.talvetix.delegate.PostCommunityNormalBefore390HolderFactory;
import app.talvetix.delegate.PostCommunityNormalIn390HolderFactory;
import app.talvetix.delegate.PostCommunityTwoPostBefore390HolderFactory;
import app.talvetix.delegate.PostCommunityWithBookExtendIn410HolderFactory;
import app.talvetix.delegate.PostCommunityWithBookIn390HolderFactory;
import app.talvetix.delegate.RankHolderFactory;
import app.talvetix.delegate.RankWithTagsHolderFactory;
import app.talvetix.delegate.UnlimitedCategoryDelegate;
import app.talvetix.delegate.VideoRecListDelegate;
import app.cache.talvetix.TalveTixPageState;
import app.cache.talvetix.FirstPageLatch;
import app.cache.talvetix.QualityReportBase;
import app.cache.talvetix.RequestTrackMark;
import app.talvetix.tabscene.BottomShowCallback;
import app.cache.talvetix.WaitingScrollObserver;
import app.novel.biz.pages.mall.holder.infinite.InfiniteCardRecorder;
import app.ui.anim.CategoryPreferenceModel;
import app.talvetix.cell2.ColumnCellModel;
import book.mall.cover.monitor.CoverMonitor;
import talvetix.page.cache.TalveTixRepository;
import app.cache.preload.IdleDispatchHandler;
import app.cache.preload.SkeletonPreloader;
import app.talvetix.tabscene.TalveTixChildListener;
import app.talvetix.tabscene.BottomVisibilityListener;
import app.talvetix.tabscene.LoadStateDispatcher;
import app.talvetix.tabscene.LoadStateListener;
import app.talvetix.tabscene.PerfStatsReporter;
import app.talvetix.tabscene.RetryLoadAction;
import app.talvetix.tabscene.TabItem;
import app.novel.biz.refresh.RefreshTracker;
import app.widget.scheme.ServiceLocator;
import app.view.clicks.SizeChangeForwarder;
import app.support.builder.outline.OutlineHelper;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRvAdapter;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorScrollListener;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.TalveTixHolderReportHelper$notifyScrollChange$1;
import com.fenrivel.novel.pages.talvetix.TalveTixRecyclerClient;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.skeleton.LightSkeletonCommonLayout;
import com.fenrivel.novel.platform.baseres.widget.skeleton.LightSkeletonCommonLayout$Companion$createInstance$2;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.FixRecyclerView;

import e.books.reading.apps.databinding.FragmentTalvetixCommonTabBinding;
import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@SuppressLint("NotifyDataSetChanged")
public abstract class AbsTalveTixTabFragment extends MBaseFragment<FragmentTalvetixCommonTabBinding> {

    /**
     * Whether another page can be requested. It is copied from each first-page or first-page-more
     * page state, and setNoMoreData and setLoadMoreEnable also write it. It is volatile because
     * load requests read it from synchronized methods.
     */
    public volatile boolean hasMore;
    /**
     * Set to the result of MallViewModel.loadMore, so it is true only while a cell-based load-more
     * request is running. Every tab-list, first-page and load-more emission clears it. While it is
     * set, loadMoreByReason returns before sending a second request.
     */
    public volatile boolean loadingMore;
    /**
     * True while a first-page-more request runs. Write it only through setFirstPageMoreLoading, so
     * that clearing it also counts down the first-page latch.
     */
    public volatile boolean firstPageMoreLoading;
    /**
     * Run once each time a first-page-more request fails, and cleared to null when one succeeds.
     */
    public Function0<Unit> loadRetryAction;

    /**
     * Session id of the last page that carried one. An empty or missing session id leaves the
     * previous value in place.
     */
    public String bookStoreId = "";

    /**
     * Counts session-expired first-page failures. A refresh of all tabs runs only while the count
     * before incrementing is 0, 1 or 2. A first-page success resets it to 0.
     */
    public int sessionExpiredRetries;
    /**
     * Set by any downward scroll and cleared when a first-page response for this tab arrives.
     */
    public boolean scrolledDown;
    /**
     * Time of the last refresh that checkAndReportVisible started. The value -1 means none since
     * the last reset, and getHasShown is derived from it.
     */
    public long lastVisibleReportTime = -1L;

    /**
     * May be null; getTabScene maps null to TabScene.Unkown, so compare scenes through
     * getTabScene.
     */
    public final TabScene tabScene;
    public final String tabName;
    public final MallViewModel mallViewModel;
    public final AbsTalveTixFragment<?> talveTixFragment;
    public RecyclerView recyclerView;
    public LightCommonLayout stateLayout;
    /**
     * The last state passed to setLoadState. Listeners learn of a change only through the posted
     * LoadStateDispatcher.
     */
    public volatile LoadStateListener.LoadState loadState = LoadStateListener.LoadState.UNKNOWN;

    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Guards onExtraInit, so the list and state layout are built only once per fragment instance.
     */
    public boolean contentInitialized;
    public boolean hasLoadedData;
    /**
     * A LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    public Set<LoadStateListener> loadStateListeners = new LinkedHashSet<>();

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Set while the footer's first show is pending after a first page; cleared once it has run.
     */
    public BottomShowCallback bottomShowCallback;
    /**
     * The first page's track mark, kept until the list's first child draws and takes the tab's
     * scene.
     */
    public RequestTrackMark cachedResult;

    /**
     * Static and shared by every tab fragment. Once any instance has installed the
     * TalveTixChildListener, the others skip it for as long as the flag stays true.
     */
    public static boolean sharedListenersAttached;

    /**
     * Computed once in the constructor from the device score. isLoadMoreAllowed reads it.
     */
    public final boolean isSessionFresh;

    /**
     * Track mark of the latest successful first-page or first-page-more response.
     * tryLoadFirstPageMore requests the next page from it, and falls back to cell-based load-more
     * when it is null.
     */
    public RequestTrackMark firstPageResult;
    /**
     * Resolves to null when FPS reporting is disabled, so every reader checks the value for null.
     */
    public final Lazy fpsMonitorLazy;
    public final Lazy recyclerClientLazy;
    /**
     * Set only when the success track mark is a QualityReportBase, after its end time has been
     * stamped.
     */
    public QualityReportBase qualityReport;
    public final Lazy footLayoutLazy;
    /**
     * Resolves to a FirstPageLatch, or to null when the scroll-waiting report is disabled.
     */
    public final Lazy firstPageReportLazy;

    /**
     * Returns true only when the list is non-empty and its last item is a BaseCellModel whose cell
     * data has hasMore equal to TRUE. A CategoryPreferenceModel is read through its cellData
     * field, and other models through getCell(). If the list is empty or null, the last item is
     * not a cell model, or the flag is missing, the result is false, because areEqual(null, TRUE)
     * is false.
     */
    public static final boolean isLastCellHasMore(AbsTalveTixTabFragment fragment) {
        Collection dataList = fragment.getRecyclerClient().dataList;
        boolean result = false;
        if (dataList != null && !dataList.isEmpty()) {
            List<Object> list = fragment.getRecyclerClient().dataList;
            Intrinsics.checkNotNullExpressionValue(list, "mRecyclerClient.dataList");
            Object last = CollectionsKt.last(list);
            Boolean valueOf = null;
            BaseCellModel baseCellModel = last instanceof BaseCellModel ? (BaseCellModel) last : null;
            if (baseCellModel instanceof CategoryPreferenceModel) {
                CellViewData cellData = ((CategoryPreferenceModel) baseCellModel).cellData;
                if (cellData != null) {
                    valueOf = cellData.hasMore;
                }
            } else if (baseCellModel != null) {
                CellViewData cell = baseCellModel.getCell();
                if (cell != null) {
                    valueOf = cell.hasMore;
                }
            }
            result = Intrinsics.areEqual(valueOf, Boolean.TRUE);
        }
        return result;
    }

    public AbsTalveTixTabFragment(MallViewModel mallViewModel, AbsTalveTixFragment<?> absTalveTixFragment, TabScene tabScene, String tabName) {
        Intrinsics.checkNotNullParameter(absTalveTixFragment, "talveTixFragment");
        this.mallViewModel = mallViewModel;
        this.talveTixFragment = absTalveTixFragment;
        this.tabScene = tabScene;
        this.tabName = tabName;
        // Builds the list adapter on first access. The adapter is bound to this fragment and
        // shares the parent fragment's fluency monitor context, so its frame measurements go to
        // the same monitor.
        final class RecyclerClientInit extends Lambda implements Function0 {
            RecyclerClientInit() {
                super(0);
            }

            @Override
            public Object invoke() {
                AbsMonitorRvAdapter adapter = new TalveTixRecyclerClient(AbsTalveTixTabFragment.this);
                adapter.monitorContext = AbsTalveTixTabFragment.this.talveTixFragment.getFluencyMonitorContext();
                return adapter;
            }
        }
        this.recyclerClientLazy = AppUtilsKt.lazyUnsafe(new RecyclerClientInit());
        // Produces null unless the "fizzo_book_mall_fps" report is enabled. Otherwise it builds a
        // reporter that carries the device score as "grad" and the tab name as "tab".
        final class FpsMonitorInit extends Lambda implements Function0 {
            FpsMonitorInit() {
                super(0);
            }

            @Override
            public Object invoke() {
                FpsReporter reporter;
                if (!ReportManager.isEnabled("fizzo_book_mall_fps")) {
                    reporter = null;
                } else {
                    Params params = new Params();
                    params.put("grad", AppUtilsKt.getDeviceScore());
                    PerfStatsReporter statsReporter = PerfStatsReporter.INSTANCE;
                    reporter = new FpsReporter("", params, statsReporter, true, "");
                    reporter.putField("tab", AbsTalveTixTabFragment.this.getTabName());
                }
                return reporter;
            }
        }
        this.fpsMonitorLazy = AppUtilsKt.lazyUnsafe(new FpsMonitorInit());
        // True when the device score is below the configured threshold. For example, a score of 5
        // against a threshold of 6 gives true, and isLoadMoreAllowed then passes without checking
        // the battery switch.
        this.isSessionFresh = AppUtilsKt.getDeviceScore() < TalveTixFpsConfig.Companion.getConfig().getRequestToScrollDeviceScore();
        // Builds the footer on first access, so the fragment must already have a context. Tapping
        // the footer's error view runs RetryLoadAction for this fragment.
        final class FootLayoutInit extends Lambda implements Function0 {
            FootLayoutInit() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = AbsTalveTixTabFragment.this.getSafeContext();
                Intrinsics.checkNotNullExpressionValue(context, "safeContext");
                CommonFootLayout layout = new CommonFootLayout(context, null, 0, 6);
                AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                layout.setClickErrorViewListener(new RetryLoadAction(fragment));
                return layout;
            }
        }
        this.footLayoutLazy = AppUtilsKt.lazyUnsafe(new FootLayoutInit());
        // The latch exists only when the "mall_first_page_scroll_waiting_status" report is
        // enabled. tryLoadFirstPageMore and setFirstPageMoreLoading both skip it when it is null.
        final class FirstPageReportInit extends Lambda implements Function0 {
            FirstPageReportInit() {
                super(0);
            }

            @Override
            public Object invoke() {
                AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return ReportManager.isEnabled("mall_first_page_scroll_waiting_status") ? new FirstPageLatch(fragment) : null;
            }
        }
        this.firstPageReportLazy = AppUtilsKt.lazyUnsafe(new FirstPageReportInit());
    }

    public static final boolean isNovelScene(AbsTalveTixTabFragment fragment) {
        return fragment.getTabScene() == TabScene.Novel;
    }

    /**
     * Returns false only when isSessionFresh is false and the battery optimisation switch is off.
     * In every other case it returns true.
     */
    public static final boolean isLoadMoreAllowed(AbsTalveTixTabFragment fragment) {
        if (!fragment.isSessionFresh) {
            DynamicOptSwitch optSwitch = DynamicOptSwitch.INSTANCE;
            if (!DynamicOptSwitch.isBatteryOptEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static entry point that forwards to the private failure handler, so the anonymous observers
     * in initObserver can reach it.
     */
    public static final void access$onFirstPageRequestFailed(AbsTalveTixTabFragment fragment, Resource resource) {
        fragment.onFirstPageRequestFailed(resource);
    }

    public static final void access$onFirstPageRequestSuccess(AbsTalveTixTabFragment fragment, Resource resource) {
        fragment.onFirstPageRequestSuccess(resource);
    }

    public static final void access$setBookStoreId(AbsTalveTixTabFragment fragment, Resource resource) {
        fragment.setBookStoreId(resource);
    }

    /**
     * The first call creates the footer through footLayoutLazy. After that, every caller shares
     * the same view.
     */
    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) this.footLayoutLazy.getValue();
    }

    public final TalveTixRecyclerClient getRecyclerClient() {
        return (TalveTixRecyclerClient) this.recyclerClientLazy.getValue();
    }

    /**
     * Returns null whenever the view binding is null, so every caller checks the result for null.
     */
    public final SuperSwipeRefreshLayout getRefreshLayout() {
        FragmentTalvetixCommonTabBinding fragmentTalvetixCommonTabBinding = this.binding;
        return fragmentTalvetixCommonTabBinding != null ? fragmentTalvetixCommonTabBinding.refreshLayout : null;
    }

    public final TabScene getTabScene() {
        TabScene tabScene = this.tabScene;
        return tabScene == null ? TabScene.Unkown : tabScene;
    }

    public final String getTabName() {
        String name = this.tabName;
        return name == null ? "unknown" : name;
    }

    /**
     * Acts only when resource.error holds a RequestTrackMark. For any other error payload,
     * loadError is left unchanged. A session-expired code resets all tabs and requests a refresh,
     * but only for the first three such failures. For example, with the counter at 3, the counter
     * becomes 4 and no refresh starts. The track mark is always refreshed with this tab's scene.
     */
    private final void onFirstPageRequestFailed(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
        Object errorData = resource.error;
        RequestTrackMark requestTrackMark = errorData instanceof RequestTrackMark ? (RequestTrackMark) errorData : null;
        if (requestTrackMark != null) {
            Throwable error = requestTrackMark.error;
            this.loadError = error;
            ErrorCodeException errorCodeException = error instanceof ErrorCodeException ? (ErrorCodeException) error : null;
            if (errorCodeException != null && errorCodeException.code == ApiErrorCode.BOOKMALLAPI_SESSION_EXPIRED.getValue()) {
                int i = this.sessionExpiredRetries;
                this.sessionExpiredRetries = i + 1;
                if (i < 3) {
                    AbsTalveTixFragment<?> fragment = this.talveTixFragment;
                    fragment.resetAllTabs();
                    fragment.requestRefresh(TabLoadReason.TALVETIX_SESSION_EXPIRED, false);
                }
            }
            requestTrackMark.refreshTab(getTabScene());
        }
    }

    /**
     * Shared by the first-page and first-page-more observers, so firstPageResult always moves to
     * the newest page's track mark. hasMore changes only when that mark has page data. If the page
     * is marked as preloading, the next page is requested at once with the reason
     * "net_ask_load_more_now".
     */
    private final void onFirstPageRequestSuccess(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
        setLoadState(LoadStateListener.LoadState.UNKNOWN);
        Object errorData = resource.error;
        RequestTrackMark requestTrackMark = errorData instanceof RequestTrackMark ? (RequestTrackMark) errorData : null;
        if (requestTrackMark != null) {
            TalveTixPageState talveTixPageState = requestTrackMark.pageData;
            boolean preLoading = false;
            if (talveTixPageState != null) {
                this.hasMore = talveTixPageState.hasMore;
                preLoading = talveTixPageState.isPreLoading();
            }
            this.firstPageResult = requestTrackMark;
            if (requestTrackMark instanceof QualityReportBase) {
                QualityReportBase qualityReportBase = (QualityReportBase) requestTrackMark;
                qualityReportBase.endTime = SystemClock.elapsedRealtime();
                this.qualityReport = qualityReportBase;
            } else {
                // A QualityReportBase mark keeps its own scene and receives an end time. Only
                // other marks are switched to this tab's scene here.
                requestTrackMark.switchScene(getTabScene());
            }
            if (preLoading) {
                loadMoreIfHasMore(false);
            }
        }
    }

    /**
     * Reads the session id from the track mark carried in resource.error. An empty id never
     * overwrites an earlier one.
     */
    private final void setBookStoreId(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
        Object errorData = resource.error;
        RequestTrackMark requestTrackMark = errorData instanceof RequestTrackMark ? (RequestTrackMark) errorData : null;
        if (requestTrackMark != null) {
            TalveTixPageState talveTixPageState = requestTrackMark.pageData;
            if (talveTixPageState != null && talveTixPageState.sessionId.length() > 0) {
                this.bookStoreId = talveTixPageState.sessionId;
            }
        }
    }

    /**
     * Applies to bodyContainer, which holds the state layout. Without a binding the call does
     * nothing.
     */
    public final void setLayoutAlpha(float alpha) {
        ViewGroup viewGroup;
        FragmentTalvetixCommonTabBinding fragmentTalvetixCommonTabBinding = this.binding;
        if (fragmentTalvetixCommonTabBinding != null) {
            viewGroup = fragmentTalvetixCommonTabBinding.bodyContainer;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.setAlpha(alpha);
        }
    }

    /** stateLayout under the name the store page reads it by. */
    public final LightCommonLayout getCommonLayout() {
        return stateLayout;
    }

    /** hasLoadedData under the property name the store page resets. */
    public final boolean getHasLoaded() {
        return hasLoadedData;
    }

    public final void setHasLoaded(boolean hasLoaded) {
        this.hasLoadedData = hasLoaded;
    }

    /** loadingMore under the property name the store page resets. */
    public final boolean isLoadingMore() {
        return loadingMore;
    }

    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /** The tab has no further page: the opposite of hasMore. */
    public final boolean isNoMoreData() {
        return !hasMore;
    }

    public final void setNoMoreData(boolean noMoreData) {
        this.hasMore = !noMoreData;
    }

    /** The error of the last failed first-page load; the store page clears it when it resets the tab. */
    public Throwable loadError;

    /** Whether the tab has been shown since its last reset: a shown tab has a visible-report time. */
    public final boolean getHasShown() {
        return lastVisibleReportTime != -1L;
    }

    /**
     * Only false has an effect: it clears the visible-report time, so the next visible check is
     * not throttled. Passing true leaves the field alone, because "shown" is derived from that
     * time.
     */
    public final void setHasShown(boolean hasShown) {
        if (!hasShown) {
            this.lastVisibleReportTime = -1L;
        }
    }

    /** Load-more follows hasMore (loadMoreIfHasMore and the scroll listeners check it). */
    public final void setLoadMoreEnable(boolean enable) {
        this.hasMore = enable;
    }

    /** The first page's track mark, which the next page (loadFirstPageMore) is requested from. */
    public final RequestTrackMark getNextPageParams() {
        return firstPageResult;
    }

    public final void setNextPageParams(RequestTrackMark nextPageParams) {
        this.firstPageResult = nextPageParams;
    }

    /**
     * The new state is stored at once, but listeners hear of it through a Runnable posted to
     * recyclerView. The post happens only when the state differs and the list exists. For example,
     * setting LOADING twice posts once. A change made before onExtraInit updates the field without
     * notifying anyone.
     */
    public final void setLoadState(LoadStateListener.LoadState loadState) {
        if (loadState != this.loadState) {
            ViewGroup viewGroup = this.recyclerView;
            if (viewGroup != null) {
                viewGroup.post(new LoadStateDispatcher(this, loadState));
            }
        }
        this.loadState = loadState;
    }

    /**
     * Puts the footer into its loading view and the state into LOADING. With checkExpand, the
     * footer's background is enabled only when the local "infinite_allow_expand_v415" setting has
     * enable equal to 1, which is also its default. Without checkExpand, the background is
     * removed.
     */
    public final void startLoadMore(boolean checkExpand) {
        getFootLayout().showLoading();
        setLoadState(LoadStateListener.LoadState.LOADING);
        boolean allowExpand = false;
        if (checkExpand) {
            EnableConfig defaultConfig = new SettingsHolder();
            defaultConfig.setEnable(1);
            Object valueNoRemote = SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", defaultConfig);
            Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…Y, default)\n            }");
            if (((SettingsHolder) valueNoRemote).getEnable() == 1) {
                allowExpand = true;
            }
        }
        updateLayoutBackground(allowExpand);
    }

    /** Loads the next page, reporting reason as what asked for it. */
    public final void loadMore(String reason) {
        loadMoreByReason(reason);
    }

    /**
     * Synchronized on the fragment, as loadMoreByReason is, so a scroll-triggered call and a call
     * from the preloading page cannot run their checks at the same time. The reason is
     * "scroll_down" for scrolling and "net_ask_load_more_now" for preloading.
     */
    public final synchronized void loadMoreIfHasMore(boolean byScroll) {
        if (this.hasMore) {
            loadMoreByReason(byScroll ? "scroll_down" : "net_ask_load_more_now");
        }
    }

    @Override
    public void onViewBound() {
        SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            // A pull-to-refresh reuses the parent's pending request reason, or REFRESH if there is
            // none. The pending reason is then cleared, so the next pull reports REFRESH.
            // Afterwards the refresh tracker and the sync handler are told about the refresh.
            refreshLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    AbsTalveTixFragment<?> fragment = AbsTalveTixTabFragment.this.talveTixFragment;
                    TabLoadReason pendingReason = fragment.getLastRequestReason();
                    fragment.refreshCurrentTab(pendingReason == null ? TabLoadReason.REFRESH : pendingReason, false, false);
                    fragment.onPullRefresh(true);
                    fragment.setLastRequestReason(null);
                    RefreshTracker.INSTANCE.onRefresh();
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    ServiceLocator.getService(IUg.class).getSyncHandler().onRefresh();
                }
            });
        }
        RecyclerView view = this.recyclerView;

        if (view != null) {
            view.addOnScrollListener(new AbsMonitorScrollListener("") {

                // Baseline scroll offset and time of the current gesture. The value -1 means no
                // gesture has been measured yet.
                public int lastScrollOffset = -1;
                public long lastScrollTime = -1L;

                @Override
                public void onRvScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    if (dy > 0) {
                        AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                        fragment.scrolledDown = true;
                        fragment.loadMoreIfHasMore(true);
                    }
                    // When neither the last cell nor hasMore reports another page, the footer
                    // switches to its done view and the state becomes LOAD_DONE.
                    if (AbsTalveTixTabFragment.isLastCellHasMore(AbsTalveTixTabFragment.this) || AbsTalveTixTabFragment.this.hasMore) {
                        if (!AbsTalveTixTabFragment.isLoadMoreAllowed(AbsTalveTixTabFragment.this) && (isNearBottom(recyclerView, false, false) || !recyclerView.canScrollVertically(1))) {
                            AbsTalveTixTabFragment.this.loadMoreByReason("scroll_rv");
                        }
                    } else {
                        AbsTalveTixTabFragment.showLoadDone(AbsTalveTixTabFragment.this);
                    }
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    ServiceLocator.getService(IContinueRead.class).onListScroll(recyclerView.getScrollState(), dx, dy, 1);
                    if (Math.abs(dy) > 5) {
                        ServiceLocator.getService(IUg.class).getSyncHandler().onScroll();
                    }
                    ServiceLocator.getService(IAlveNixLiteService.class).getScrollHelper().onScrolled(dx, dy);
                }

                // True when within 200dp of the end (if checkDistance), or when the last item of a novel tab with footers is visible (if checkLastItem).
                public final boolean isNearBottom(RecyclerView recyclerView, boolean checkLastItem, boolean checkDistance) {
                    int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
                    // Distance test. For example, with offset 4200 px, extent 1000 px, range 5500
                    // px and 200 dp equal to 400 px, 5200 >= 5100, so it returns true when
                    // checkDistance is set.
                    if (recyclerView.computeVerticalScrollOffset() + computeVerticalScrollExtent >= recyclerView.computeVerticalScrollRange() - AppUtils.dpToPx(AbsTalveTixTabFragment.this.getSafeContext(), 200.0f) && checkDistance) {
                        return true;
                    }
                    // The last-item test applies only to the Novel tab while the adapter has
                    // footers. It passes once the last data item, which sits just ahead of the
                    // footer, is at or above the last visible position.
                    if (checkLastItem && AbsTalveTixTabFragment.isNovelScene(AbsTalveTixTabFragment.this) && AbsTalveTixTabFragment.this.getRecyclerClient().footerCount > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= AbsTalveTixTabFragment.this.getRecyclerClient().getDataCount() - 1) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    if (this.lastScrollOffset < 0 && newState != 0) {
                        this.lastScrollOffset = recyclerView.computeVerticalScrollOffset();
                        this.lastScrollTime = System.currentTimeMillis();
                    }
                    if (newState == 0) {
                        ServiceLocator locator = ServiceLocator.INSTANCE;
                        ServiceLocator.getService(IContinueRead.class).onListScroll(0, 0, 0, 1);
                        FpsReporter fpsReporter = (FpsReporter) AbsTalveTixTabFragment.this.fpsMonitorLazy.getValue();
                        if (fpsReporter != null) {
                            // Distance is reported in dp and speed in dp per millisecond. For
                            // example, moving from 1000 px to 3000 px at density 2 gives 1000 dp.
                            // Over 500 ms that is a speed of 2.0.
                            if (this.lastScrollOffset >= 0) {
                                int pxToDp = AppUtils.pxToDp(recyclerView.getContext(), Math.abs(this.lastScrollOffset - recyclerView.computeVerticalScrollOffset()));
                                fpsReporter.putField("scroll_speed", ((float) pxToDp) / (System.currentTimeMillis() - this.lastScrollTime));
                                fpsReporter.putField("scroll_distance", pxToDp);
                            } else {
                                Intrinsics.checkNotNullParameter("scroll_speed", "tagName");
                                fpsReporter.fields.remove("scroll_speed");
                                fpsReporter.extraParams.remove("scroll_speed");
                                Intrinsics.checkNotNullParameter("scroll_distance", "tagName");
                                fpsReporter.fields.remove("scroll_distance");
                                fpsReporter.extraParams.remove("scroll_distance");
                            }
                            fpsReporter.stop();
                            // The baseline is cleared only inside the FPS branch, after the
                            // reporter stops, so the next gesture measures from its own start.
                            this.lastScrollOffset = -1;
                            this.lastScrollTime = -1L;
                        }
                        // On idle, a load is attempted when loading is allowed or footers exist,
                        // and the list is either near its end by both tests or cannot scroll
                        // further down.
                        if (AbsTalveTixTabFragment.isLoadMoreAllowed(AbsTalveTixTabFragment.this) || AbsTalveTixTabFragment.this.getRecyclerClient().footerCount > 0) {
                            if (isNearBottom(recyclerView, true, true) || !recyclerView.canScrollVertically(1)) {
                                AbsTalveTixTabFragment.this.loadMoreByReason("scroll_rv");
                            }
                        }
                    }
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    ServiceLocator.getService(IAlveNixLiteService.class).getScrollHelper().onScrollStateChanged(AbsTalveTixTabFragment.this.getActivity(), recyclerView, newState);
                    // The pager can swipe between tabs only while this list is idle.
                    AbsTalveTixTabFragment.this.talveTixFragment.setPagerScrollEnabled(newState == 0);
                    // The frame reporter starts when a drag begins and stops at the next idle
                    // state.
                    if (newState == 1) {
                        FpsReporter fpsReporter = (FpsReporter) AbsTalveTixTabFragment.this.fpsMonitorLazy.getValue();
                        if (fpsReporter != null) {
                            fpsReporter.start();
                        }
                        if (AbsTalveTixTabFragment.isLastCellHasMore(AbsTalveTixTabFragment.this) || AbsTalveTixTabFragment.this.hasMore) {
                            if (!AbsTalveTixTabFragment.isLoadMoreAllowed(AbsTalveTixTabFragment.this) && (isNearBottom(recyclerView, false, false) || !recyclerView.canScrollVertically(1))) {
                                AbsTalveTixTabFragment.this.loadMoreByReason("scroll_rv");
                            }
                        } else {
                            AbsTalveTixTabFragment.showLoadDone(AbsTalveTixTabFragment.this);
                        }
                    }
                }
            });
        }
        // Only the first tab fragment to reach this point with a created list installs the
        // hierarchy listener. The flag is set before setOnHierarchyChangeListener is called.
        if (!sharedListenersAttached) {
            RecyclerView view2 = this.recyclerView;
            if (view2 != null) {
                sharedListenersAttached = true;
                view2.setOnHierarchyChangeListener(new TalveTixChildListener(this, view2));
            }
        }
    }

    @Override
    public void onExtraInit() {
        if (!this.contentInitialized) {
            SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
            FixRecyclerView fixRecyclerView = new FixRecyclerView(getSafeContext());
            fixRecyclerView.setBackgroundResource(R.color.color_F6F6F6);
            // Value 2 is View.OVER_SCROLL_NEVER, and -1 in the layout params is MATCH_PARENT for
            // both dimensions.
            fixRecyclerView.setOverScrollMode(2);
            fixRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            fixRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(fixRecyclerView.getContext(), 1, false, null, 5.0f, 0, 40));
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 1);
            Context context = getContext();
            // The divider drawables are set only when a context is available. Without one, the
            // decoration is still added, but with its default drawables.
            if (context != null) {
                dividerItemDecorationFixed.topDrawable = ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_00);
                dividerItemDecorationFixed.setDrawable(ContextCompat.getDrawable(context, R.drawable.vertical_divider_transparent_10));
            }
            fixRecyclerView.addItemDecoration(dividerItemDecorationFixed);
            RecyclerClient recyclerClient = getRecyclerClient();
            HolderFactory[] itemFactories = createItemFactories().toArray(new HolderFactory[0]);
            ViewHolderFactory[] viewHolderFactories = Arrays.copyOf(itemFactories, itemFactories.length);
            Objects.requireNonNull(recyclerClient);
            // Each factory is registered under its declared type, or else under its first generic type argument.
            for (ViewHolderFactory viewHolderFactory : viewHolderFactories) {
                Class cls;
                // A TypedViewHolderFactory with a non-null type is registered under that type, and
                // the loop continues. A null type falls through to the generic-type lookup.
                if (viewHolderFactory instanceof TypedViewHolderFactory) {
                    cls = ((TypedViewHolderFactory) viewHolderFactory).getType();
                    if (cls != null) {
                        try {
                            recyclerClient.registerFactory(cls, viewHolderFactory);
                            continue;
                        } catch (Exception e) {
                            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                                throw e;
                            }
                            PushUtils.reportThrowable(e);
                            continue;
                        }
                    }
                } else {
                    cls = null;
                }
                // The generic lookup sees only the factory class's direct superclass. It changes
                // cls only when the first type argument of that superclass is a concrete Class.
                // Otherwise cls keeps its earlier value.
                Type genericSuperclass = viewHolderFactory.getClass().getGenericSuperclass();
                if (genericSuperclass instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                    if (actualTypeArguments.length > 0) {
                        Type firstArgument = actualTypeArguments[0];
                        if (firstArgument instanceof Class) {
                            cls = (Class) firstArgument;
                        }
                    }
                }
                // A type the client refuses produces an IllegalArgumentException that names both
                // the type and the factory. The exception is thrown on debug or local channels and
                // otherwise only reported.
                if (!recyclerClient.isRegistrable(cls)) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("type is illegal,currentClass = " + cls + ", factoryInstance = " + viewHolderFactory);
                    if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                        throw illegalArgumentException;
                    }
                    PushUtils.reportThrowable(illegalArgumentException);
                } else {
                    try {
                        recyclerClient.registerFactory(cls, viewHolderFactory);
                    } catch (Exception e2) {
                        if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                            throw e2;
                        }
                        PushUtils.reportThrowable(e2);
                    }
                }
            }
            // The adapter is attached and the footer handed to the client before any state layout
            // wraps the list.
            fixRecyclerView.setAdapter(getRecyclerClient());
            this.recyclerView = fixRecyclerView;
            getRecyclerClient().setFootLayout(getFootLayout());
            // Retry action shared by all three layout variants. If the parent reports an unknown
            // scene and no tab is currently showing content, the current tab is refreshed with the
            // flags (true, false); otherwise it is refreshed with (false, true). Afterwards the
            // state layout returns to state 1, the state it starts in.
            final class SkeletonErrorRetryAction extends Lambda implements Function0 {
                SkeletonErrorRetryAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    AbsTalveTixFragment<?> fragment = AbsTalveTixTabFragment.this.talveTixFragment;
                    Objects.requireNonNull(fragment);
                    Unit unit = null;
                    // With no resolved tab scene, a full refresh is done only while no tab shows content.
                    boolean noTabShown = false;
                    if (fragment.getTabScene(false) == TabScene.Unkown) {
                        TabFragmentPagerAdapter adapter = fragment.getPagerAdapter();
                        noTabShown = true;
                        for (TabItem tabItem : adapter.tabs) {
                            AbsTalveTixTabFragment tabFragment = adapter.tabFragments.get(tabItem);
                            if (tabFragment != null && tabFragment.isContentShown()) {
                                noTabShown = false;
                                break;
                            }
                        }
                    }
                    if (noTabShown) {
                        fragment.refreshCurrentTab(TabLoadReason.CLICK_ERROR, true, false);
                    } else {
                        fragment.refreshCurrentTab(TabLoadReason.CLICK_ERROR, false, true);
                    }
                    LightCommonLayout layout = AbsTalveTixTabFragment.this.stateLayout;
                    if (layout != null) {
                        layout.setState(1);
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
            }
            SkeletonErrorRetryAction skeletonErrorRetryAction = new SkeletonErrorRetryAction();
            // The "book_mall_skeleton_v450" type chooses the wrapper. Type 1 wraps the list in a
            // skeleton of getSkeletonType(). Type 2 uses a preloaded skeleton view. Any other
            // value uses the plain wrapContent layout.
            Object value = SsConfigManager.getValue("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
            Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf…tDefault())\n            }");

            LightCommonLayout layout;
            int type = ((ViewInflateConfig) value).getType();
            if (type == 1) {
                layout = LightSkeletonCommonLayout.wrap(fixRecyclerView, getSkeletonType(), new AbsTalveTixTabFragment$onExtraInit$layout$1(skeletonErrorRetryAction));
            } else if (type != 2) {
                layout = LightCommonLayout.wrapContent(fixRecyclerView, new AbsTalveTixTabFragment$onExtraInit$layout$3(skeletonErrorRetryAction));
            } else {
                SkeletonPreloader companion = SkeletonPreloader.EMPTY;
                SkeletonPreloader instance = SkeletonPreloader.instance.getValue();
                Context safeContext = getSafeContext();
                Intrinsics.checkNotNullExpressionValue(safeContext, "safeContext");
                TabScene tabScene = getTabScene();
                Objects.requireNonNull(instance);
                Intrinsics.checkNotNullParameter(safeContext, "activity");
                Intrinsics.checkNotNullParameter(tabScene, "tabScene");
                // The cached skeleton for this scene is taken and its slot set to null, so one
                // cached view serves at most one tab. The scene is then marked as pending.
                View loadingView = instance.viewsByScene.get(tabScene);
                instance.viewsByScene.put(tabScene, null);
                instance.pendingByScene.put(tabScene, Boolean.TRUE);
                if (loadingView != null) {
                    AppLogger.debug("MallSkeletonPreload", "use cache skeleton view, tabScene = " + tabScene);
                }
                Object valueNoRemote = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
                Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…tDefault())\n            }");
                ViewInflateConfig viewInflateConfig = (ViewInflateConfig) valueNoRemote;
                // The skeleton event is reported only for type 2 with pre-inflation allowed. Its
                // index is the preloader's counter before incrementing, so the first report sends
                // 0.
                if (viewInflateConfig.getType() == 2 && viewInflateConfig.getAllowPreInflate()) {
                    Params params = new Params();
                    params.put("type", 2);
                    params.put("is_preload", loadingView != null ? "true" : "false");
                    params.putNonEmpty("tab_scene", app.player.callback.AppUtilsKt.getTabSceneName(tabScene));
                    params.put("index", instance.retryCount++);
                    ReportManager.reportIfEnabled("mall_skeleton_event", params);
                }
                Object valueNoRemote2 = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
                Intrinsics.checkNotNullExpressionValue(valueNoRemote2, "{\n                SsConf…tDefault())\n            }");
                ViewInflateConfig viewInflateConfig2 = (ViewInflateConfig) valueNoRemote2;
                if (viewInflateConfig2.getType() == 2 && viewInflateConfig2.getAllowPreInflate()) {
                    Looper.myQueue().addIdleHandler(new IdleDispatchHandler(instance, loadingView));
                }
                // Without a cached view, the scene's skeleton layout is inflated here, with no
                // parent and not attached.
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(safeContext).inflate(instance.getLayoutForScene(tabScene), null, false);
                    Intrinsics.checkNotNullExpressionValue(loadingView, "from(activity).inflate(\n…e), null, false\n        )");
                }
                AbsTalveTixTabFragment$onExtraInit$layout$2 errorClickAction = new AbsTalveTixTabFragment$onExtraInit$layout$2(skeletonErrorRetryAction);
                Intrinsics.checkNotNullParameter(fixRecyclerView, "contentView");
                Intrinsics.checkNotNullParameter(loadingView, "loadingView");
                Context contentContext = fixRecyclerView.getContext();
                LightSkeletonCommonLayout$Companion$createInstance$2 skeletonLayout = new LightSkeletonCommonLayout$Companion$createInstance$2(loadingView, contentContext);
                skeletonLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // The list is first detached from any current parent, because an Android view can
                // have only one parent when it is placed as the skeleton layout's content.
                ViewParent parent = fixRecyclerView.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(fixRecyclerView);
                }
                skeletonLayout.setContentView(fixRecyclerView);
                skeletonLayout.setErrorClickListener$base_res_mytopiaOfficialRelease(errorClickAction);
                layout = skeletonLayout;
            }
            // The app bar can scroll only while the state layout is in state 2, the state
            // isContentShown counts as showing content. In every other state, app-bar scrolling is
            // turned off.
            final class StateChangeAction extends Lambda implements Function2 {
                StateChangeAction() {
                    super(2);
                }

                @Override
                public Object invoke(Object newState, Object oldState) {
                    int state = ((Number) newState).intValue();
                    ((Number) oldState).intValue();
                    AbsTalveTixTabFragment.this.talveTixFragment.setAppBarScrollEnabled(state == 2);
                    return Unit.INSTANCE;
                }
            }
            StateChangeAction stateChangeAction = new StateChangeAction();
            Intrinsics.checkNotNullParameter(stateChangeAction, "method");
            layout.stateListeners.add(new SizeChangeForwarder(stateChangeAction));
            this.stateLayout = layout;
            ViewGroup container = null;
            FragmentTalvetixCommonTabBinding fragmentTalvetixCommonTabBinding = this.binding;
            if (fragmentTalvetixCommonTabBinding != null) {
                container = fragmentTalvetixCommonTabBinding.bodyContainer;
            }
            // The layout is added to bodyContainer only when a binding exists. stateLayout is
            // assigned either way.
            if (container != null) {
                container.addView(layout);
            }
            LightCommonLayout lightCommonLayout = this.stateLayout;
            if (lightCommonLayout != null) {
                lightCommonLayout.setState(1);
            }
            // Set only after the layout is built, so a later onExtraInit call does nothing. The
            // holder cache's scroll reporting and the window insets listener are attached once per
            // list.
            this.contentInitialized = true;
            TalveTixHolderCache holderCacheCompanion = TalveTixHolderCache.Companion;
            TalveTixHolderCache holderCache = TalveTixHolderCache.getInstance();
            TabScene tabScene2 = getTabScene();
            RecyclerView recyclerView2 = this.recyclerView;
            Objects.requireNonNull(holderCache);
            Intrinsics.checkNotNullParameter(tabScene2, "tabScene");
            if (recyclerView2 != null) {
                recyclerView2.addOnScrollListener(new TalveTixHolderReportHelper$notifyScrollChange$1(holderCache, tabScene2));
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                ((INovelReader) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(INovelReader.class))).applyWindowInsetsListener(recyclerView3);
            }
        }
    }

    /**
     * Switches the footer to its done view and moves the load state to LOAD_DONE.
     */
    public static final void showLoadDone(AbsTalveTixTabFragment absTalveTixTabFragment) {
        absTalveTixTabFragment.getFootLayout().showLoadDone();
        absTalveTixTabFragment.setLoadState(LoadStateListener.LoadState.LOAD_DONE);
    }

    /**
     * Every onShow runs the visible check, which may refresh stale data.
     */
    @Override
    public void onShow() {
        super.onShow();
        checkAndReportVisible();
    }

    @Override
    public void initObserver() {
        if (!this.contentInitialized) {
            onExtraInit();
        }
        MallViewModel mallViewModel = this.mallViewModel;
        if (mallViewModel != null) {
            LiveData tabListLiveData = mallViewModel.tabListLiveData;
            if (tabListLiveData != null) {
                // Any tab-list emission clears both loading flags and stops the refresh spinner.
                // The emitted value itself is not read.
                tabListLiveData.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Pair pair = (Pair) value;
                        AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                        fragment.setFirstPageMoreLoading(false);
                        AbsTalveTixTabFragment.this.loadingMore = false;
                        SuperSwipeRefreshLayout layout = AbsTalveTixTabFragment.this.getRefreshLayout();
                        if (layout != null) {
                            layout.setRefreshing(false);
                        }
                    }
                });
            }
        }
        MallViewModel mallViewModel2 = this.mallViewModel;
        if (mallViewModel2 != null) {
            LiveData firstPageLiveData = mallViewModel2.firstPageResult;
            if (firstPageLiveData != null) {
                firstPageLiveData.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
                        Pair data = resource.data;
                        RequestTrackMark requestTrackMark = null;
                        TabScene dataScene = data != null ? (TabScene) data.getFirst() : null;
                        TabScene unknownScene = TabScene.Unkown;
                        boolean isUnknownScene = dataScene == unknownScene;
                        if (!isUnknownScene && dataScene != AbsTalveTixTabFragment.this.getTabScene()
                                || isUnknownScene && !AbsTalveTixTabFragment.isNovelScene(AbsTalveTixTabFragment.this)) {
                            return;
                        }
                        AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                        fragment.setFirstPageMoreLoading(false);
                        AbsTalveTixTabFragment.this.loadingMore = false;
                        AbsTalveTixTabFragment.this.scrolledDown = false;
                        AppLogger.debug("TalveTixTabFragment",
                                OutlineHelper.newBuilder("requestResponse  ").append(AbsTalveTixTabFragment.this.getTabScene()).toString());
                        SuperSwipeRefreshLayout layout = AbsTalveTixTabFragment.this.getRefreshLayout();
                        if (layout != null) {
                            layout.setRefreshing(false);
                        }
                        if (resource.isSuccess()) {
                            SuperSwipeRefreshLayout layout1 = AbsTalveTixTabFragment.this.getRefreshLayout();
                            if (layout1 != null) {
                                layout1.setEnabled(true);
                            }
                            // Each launch timestamp is stamped only while it is still 0, so the
                            // first success keeps its time.
                            if (LaunchTimeStats.firstPageTime == 0L) {
                                LaunchTimeStats.firstPageTime = SystemClock.elapsedRealtime();
                            }
                            if (AbsTalveTixTabFragment.this.getTabScene() == TabScene.Novel && LaunchState.novelFirstPageTime == 0L) {
                                LaunchState.novelFirstPageTime = SystemClock.elapsedRealtime();
                            }
                            // A success resets the session-expired counter and clears the scene's
                            // side of TabDataCache. On Novel it also clears InfiniteCardRecorder's
                            // recorded cells.
                            AbsTalveTixTabFragment fragment1 = AbsTalveTixTabFragment.this;
                            fragment1.hasLoadedData = true;
                            fragment1.sessionExpiredRetries = 0;
                            TabDataCache tabDataCache = TabDataCache.INSTANCE;
                            boolean isNovel = AbsTalveTixTabFragment.isNovelScene(fragment1);
                            if (isNovel) {
                                TabDataCache.novelCache.clear();
                            } else {
                                TabDataCache.otherCache.clear();
                            }
                            InfiniteCardRecorder.Companion recorderCompanion = InfiniteCardRecorder.Companion;
                            if (isNovel) {
                                InfiniteCardRecorder.recordedCells.clear();
                            }
                            AbsTalveTixTabFragment fragment2 = AbsTalveTixTabFragment.this;
                            Intrinsics.checkNotNullExpressionValue(resource, "");
                            AbsTalveTixTabFragment.access$setBookStoreId(fragment2, resource);
                            TalveTixRecyclerClient client = AbsTalveTixTabFragment.this.getRecyclerClient();
                            Pair data2 = resource.data;
                            // setData replaces the list before onFirstPageRequestSuccess runs. A
                            // preloading page's immediate load then already sees the new list and
                            // the new firstPageResult.
                            client.setData(data2 != null ? (List) data2.getSecond() : null);
                            LightCommonLayout layout2 = AbsTalveTixTabFragment.this.stateLayout;
                            if (layout2 != null) {
                                layout2.setState(2);
                            }
                            AbsTalveTixTabFragment.access$onFirstPageRequestSuccess(AbsTalveTixTabFragment.this, resource);
                            AbsTalveTixTabFragment fragment3 = AbsTalveTixTabFragment.this;
                            Object extra = resource.error;
                            if (extra instanceof RequestTrackMark) {
                                requestTrackMark = (RequestTrackMark) extra;
                                // Kept as cachedResult so the list's first draw can finish the
                                // request's reporting. The first-page show event then records the
                                // page's hasMore and cell count, with size 0 when it has no cells.
                                fragment3.cachedResult = requestTrackMark;
                            }
                            CommonFootLayout footLayout = fragment3.getFootLayout();
                            Params params = new Params();
                            if (requestTrackMark != null) {
                                TalveTixPageState pageState = requestTrackMark.pageData;
                                if (pageState != null) {
                                    params.put("has_more", pageState.hasMore ? "true" : "false");
                                    params.put("size", pageState.cells != null ? pageState.cells.size() : 0);
                                }
                            }
                            ReportManager.reportEvent("mall_first_page_show", params);
                            // The pre-draw listener on the footer reports the footer's first
                            // appearance after this page.
                            footLayout.getViewTreeObserver()
                                    .addOnPreDrawListener(new BottomVisibilityListener(footLayout, fragment3));
                        } else if (resource.isError()) {
                            // Only a tab that still has no cells reacts visually. If the message
                            // is not "cache is empty" and the "ab_reversal_2023" option is on, a
                            // fallback first-page load tagged "cache is empty" starts on the io
                            // scheduler and delivers its result on the main thread. Otherwise the
                            // layout shows state 3 and the first-page error is marked.
                            if (AbsTalveTixTabFragment.this.getRecyclerClient().getDataCount() == 0) {
                                // An error whose message is exactly "cache is empty" takes the
                                // else branch, so the fallback is not started again for it.
                                if (!Intrinsics.areEqual(resource.message, "cache is empty") && ((OptEnableConfig) OutlineHelper.getAbConfig(false, 1,
                                        "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
                                    AbsTalveTixTabFragment fragment1 = AbsTalveTixTabFragment.this;
                                    MallViewModel viewModel = fragment1.mallViewModel;
                                    TabScene scene1 = fragment1.getTabScene();
                                    Objects.requireNonNull(viewModel);
                                    Intrinsics.checkNotNullParameter(scene1, "tabScene");
                                    Intrinsics.checkNotNullParameter("cache is empty", "errMsg");
                                    RequestTrackMark cacheTrackMark = new RequestTrackMark(null, null, null, null, null, 31);
                                    TalveTixRepository repository = viewModel.talveTixRepository;
                                    TalveTixRepository repositoryCompanion = TalveTixRepository.Companion;
                                    repository.loadFirstPage(scene1, "cache is empty", cacheTrackMark, -1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new MallTabDataConsumer<>(viewModel, scene1, cacheTrackMark, "cache is empty"),
                                            new MallToastErrorConsumer<>(viewModel, scene1, "cache is empty"));
                                } else {
                                    LightCommonLayout layout1 = AbsTalveTixTabFragment.this.stateLayout;
                                    if (layout1 != null) {
                                        layout1.setState(3);
                                    }
                                    LaunchState.markFirstPageError(AbsTalveTixTabFragment.this.getActivity(), true);
                                }
                            }
                            // These steps run for every accepted error, even when cells are
                            // already shown. The cover monitor flushes only when its scene is this
                            // tab's scene and that scene is not Unkown.
                            LaunchTimeStats.firstPageFailed = true;
                            CoverMonitor.Companion coverMonitor = CoverMonitor.Companion;
                            TabScene scene1 = AbsTalveTixTabFragment.this.getTabScene();
                            Intrinsics.checkNotNullParameter(scene1, "tabScene");
                            if (scene1 == CoverMonitor.tabScene && scene1 != unknownScene) {
                                coverMonitor.flushReport(true);
                            }
                            AbsTalveTixTabFragment fragment1 = AbsTalveTixTabFragment.this;
                            Intrinsics.checkNotNullExpressionValue(resource, "");
                            AbsTalveTixTabFragment.access$onFirstPageRequestFailed(fragment1, resource);
                        }
                    }
                });
            }
        }
        MallViewModel mallViewModel3 = this.mallViewModel;
        if (mallViewModel3 != null) {
            LiveData firstPageMoreLiveData = mallViewModel3.cellChangeResult;
            if (firstPageMoreLiveData != null) {
                firstPageMoreLiveData.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
                        Pair data = resource.data;
                        List list = null;
                        if ((data != null ? (TabScene) data.getFirst() : null) != AbsTalveTixTabFragment.this.getTabScene()) {
                            return;
                        }
                        AbsTalveTixTabFragment.this.setFirstPageMoreLoading(false);
                        if (resource.isSuccess()) {
                            AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                            fragment.loadRetryAction = null;
                            Intrinsics.checkNotNullExpressionValue(resource, "");
                            AbsTalveTixTabFragment.access$setBookStoreId(fragment, resource);
                            TalveTixRecyclerClient client = AbsTalveTixTabFragment.this.getRecyclerClient();
                            Pair data2 = resource.data;
                            // Appends the cells, then reuses the first-page success handler.
                            // hasMore and firstPageResult therefore advance to this page, and a
                            // preloading page chains another request.
                            client.appendData(data2 != null ? (List) data2.getSecond() : list, false, true, true);
                            AbsTalveTixTabFragment.access$onFirstPageRequestSuccess(AbsTalveTixTabFragment.this, resource);
                        } else if (resource.isError()) {
                            // A failure can also trigger the session-expired refresh. It then runs
                            // the optional retry hook and puts the footer into the failed view
                            // with state LOAD_ERROR.
                            AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                            Intrinsics.checkNotNullExpressionValue(resource, "");
                            AbsTalveTixTabFragment.access$onFirstPageRequestFailed(fragment, resource);
                            Function0<Unit> retryAction = AbsTalveTixTabFragment.this.loadRetryAction;
                            if (retryAction != null) {
                                retryAction.invoke();
                            }
                            AbsTalveTixTabFragment fragment1 = AbsTalveTixTabFragment.this;
                            fragment1.getFootLayout().showLoadFailed();
                            fragment1.setLoadState(LoadStateListener.LoadState.LOAD_ERROR);
                        }
                    }
                });
            }
        }
        MallViewModel mallViewModel4 = this.mallViewModel;
        if (mallViewModel4 != null) {
            LiveData loadMoreLiveData = mallViewModel4.loadMoreResult;
            if (loadMoreLiveData != null) {
                loadMoreLiveData.observe(this,
                        new Observer<Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>>>() {
                    @Override
                    public final void onChanged(Resource<? extends Pair<? extends TabScene, ? extends List<? extends BaseCellModel>>> resource) {
                        Pair data = resource.data;
                        RequestTrackMark requestTrackMark = null;
                        if ((data != null ? (TabScene) data.getFirst() : null) != AbsTalveTixTabFragment.this.getTabScene()) {
                            return;
                        }
                        AbsTalveTixTabFragment.this.loadingMore = false;
                        if (resource.isSuccess()) {
                            Pair data2 = resource.data;
                            // An empty or missing page means the list is finished. The footer
                            // shows done, and the whole adapter is redrawn.
                            if (AppUtils.isNullOrEmpty(data2 != null ? (List) data2.getSecond() : null)) {
                                AbsTalveTixTabFragment.showLoadDone(AbsTalveTixTabFragment.this);
                                AbsTalveTixTabFragment.this.getRecyclerClient().notifyDataSetChanged();
                            } else {
                                TalveTixRecyclerClient client = AbsTalveTixTabFragment.this.getRecyclerClient();
                                Pair data3 = resource.data;
                                client.appendData(data3 != null ? (List) data3.getSecond() : null, false, true, true);
                                // After a non-empty page is appended, the new last cell decides
                                // the state. If it still has more, the state is LOAD_SUCCESS;
                                // otherwise the footer shows done. hasMore is not touched here.
                                if (!AbsTalveTixTabFragment.isLastCellHasMore(AbsTalveTixTabFragment.this)) {
                                    AbsTalveTixTabFragment.showLoadDone(AbsTalveTixTabFragment.this);
                                } else {
                                    AbsTalveTixTabFragment.this.setLoadState(LoadStateListener.LoadState.LOAD_SUCCESS);
                                }
                                Object extra = resource.error;
                                if (extra instanceof RequestTrackMark) {
                                    requestTrackMark = (RequestTrackMark) extra;
                                }
                                if (requestTrackMark != null) {
                                    requestTrackMark.switchScene(AbsTalveTixTabFragment.this.getTabScene());
                                }
                            }
                        } else if (resource.isError()) {
                            // A failed page puts the footer into the failed view, which a tap
                            // retries, and refreshes the track mark with this tab's scene.
                            AbsTalveTixTabFragment fragment = AbsTalveTixTabFragment.this;
                            fragment.getFootLayout().showLoadFailed();
                            fragment.setLoadState(LoadStateListener.LoadState.LOAD_ERROR);
                            Object extra = resource.error;
                            if (extra instanceof RequestTrackMark) {
                                requestTrackMark = (RequestTrackMark) extra;
                            }
                            if (requestTrackMark != null) {
                                requestTrackMark.refreshTab(AbsTalveTixTabFragment.this.getTabScene());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible with content shown, the app bar collapses when the first completely
        // visible item is past the top. For example, position 3 collapses it, while position 0, or
        // -1 when nothing is completely visible, leaves it alone. An empty or missing adapter
        // stops this step.
        if (isVisibleToUser && isContentShown()) {
            RecyclerView view = this.recyclerView;
            RecyclerView.Adapter adapter;
            int itemCount;
            if (view != null && (adapter = view.getAdapter()) != null) {
                itemCount = adapter.getItemCount();
            } else {
                itemCount = -1;
            }
            if (itemCount <= 0) {
                return;
            }
            RecyclerView view2 = this.recyclerView;
            RecyclerView.LayoutManager layoutManager = null;
            if (view2 != null) {
                layoutManager = view2.getLayoutManager();
            }
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if ((linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : -1) > 0) {
                FixAppBarLayout appBarLayout = this.talveTixFragment.getAppBarLayout();
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false);
                }
            }
        }
        // On hiding, the holder cache for this scene is cleared. The cover monitor is marked as
        // left once, but only for its own scene and only when it is running.
        if (!isVisibleToUser) {
            TalveTixHolderCache holderCacheCompanion = TalveTixHolderCache.Companion;
            TalveTixHolderCache.getInstance().clearHolders(getTabScene());
            CoverMonitor.Companion coverMonitor = CoverMonitor.Companion;
            TabScene tabScene = getTabScene();
            Intrinsics.checkNotNullParameter(tabScene, "tabScene");
            if (!CoverMonitor.hasLeft && coverMonitor.isTalveTix() && tabScene == CoverMonitor.tabScene && tabScene != TabScene.Unkown) {
                CoverMonitor.hasLeft = true;
            }
        }
        // Runs on both showing and hiding. checkAndReportVisible does nothing while the tab is not
        // visible.
        checkAndReportVisible();
    }

    /**
     * Throttled to one refresh per 5000 ms. With the initial -1, the first check always passes.
     * The data counts as expired when the scene's last request time is non-zero and that time plus
     * the valid time in seconds times 1000 is earlier than now. For example, a request at T with
     * 600 s allowed refreshes only after T + 600000 ms. Without a recorded request time, nothing
     * is refreshed.
     */
    public final void checkAndReportVisible() {
        if (System.currentTimeMillis() - this.lastVisibleReportTime > 5000L && getUserVisibleHint()) {
            MallViewModel mallViewModel = this.mallViewModel;
            boolean expired = false;
            if (mallViewModel != null) {
                TabScene tabScene = getTabScene();
                Intrinsics.checkNotNullParameter(tabScene, "tabScene");
                Long lastRequest = mallViewModel.lastRequestTimes.get(tabScene);
                long lastRequestTime = lastRequest != null ? lastRequest : 0L;
                if (lastRequestTime != 0L) {
                    BookStoreValidTimeModel validTime = (BookStoreValidTimeModel) SsConfigManager.getSettings(IBookStoreValidTime.class);
                    if (validTime == null) {
                        validTime = BookStoreValidTimeModel.DEFAULT;
                        Intrinsics.checkNotNullExpressionValue(validTime, "DEFAULT_VALUE");
                    }
                    expired = lastRequestTime + validTime.getTime() * 1000 < System.currentTimeMillis();
                }
            }
            if (expired) {
                this.talveTixFragment.requestRefresh(TabLoadReason.FRAGMENT_VISIBLE, false);
                // Stamped only when a refresh is actually requested, so a check that finds fresh
                // data does not start the 5 s throttle.
                this.lastVisibleReportTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Only the Novel tab's footer gets the last-card background. The background is set or removed
     * only when it would change, so repeated calls leave the view alone.
     */
    public final void updateLayoutBackground(boolean showBackground) {
        if (getTabScene() != TabScene.Novel) {
            return;
        }
        FrameLayout footLayout = getFootLayout();
        if (showBackground && footLayout.getBackground() == null) {
            footLayout.setBackgroundResource(R.drawable.bg_trending_last_card);
        } else if (!showBackground && footLayout.getBackground() != null) {
            footLayout.setBackground(null);
        }
    }

    /**
     * Puts the footer into its failed view, using the same expand setting as startLoadMore to
     * choose its background. Unlike startLoadMore, it leaves loadState unchanged.
     */
    public final void resetLoadingState(boolean checkExpand) {
        getFootLayout().showLoadFailed();
        boolean allowExpand = false;
        if (checkExpand) {
            EnableConfig defaultConfig = new SettingsHolder();
            defaultConfig.setEnable(1);
            Object valueNoRemote = SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", defaultConfig);
            Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…Y, default)\n            }");
            if (((SettingsHolder) valueNoRemote).getEnable() == 1) {
                allowExpand = true;
            }
        }
        updateLayoutBackground(allowExpand);
    }

    public final void setRefreshLoading() {
        SuperSwipeRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.pendingRefresh = true;
        }
    }

    /**
     * True only when a state layout exists and is in state 2, the state set after a first page
     * succeeds.
     */
    public final boolean isContentShown() {
        LightCommonLayout lightCommonLayout = this.stateLayout;
        return lightCommonLayout != null && lightCommonLayout.state == 2;
    }

    /**
     * Returning true means the first-page path took the request, and loadMoreByReason stops.
     * Missing hasMore, an empty reason or no network returns false, so the caller tries cell-based
     * load-more instead. The network case also puts the footer into its failed view. A request
     * already in flight returns true without sending another.
     */
    public final boolean tryLoadFirstPageMore(String reason) {
        if (!this.hasMore) {
            return false;
        }
        if (this.firstPageMoreLoading) {
            return true;
        }
        if (reason == null || reason.length() == 0) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            resetLoadingState(false);
            return false;
        }
        FirstPageLatch firstPageLatch = (FirstPageLatch) this.firstPageReportLazy.getValue();
        if (firstPageLatch != null) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            // For the reasons "scroll_rv", "bottom_show" and "scroll_down", the latch reports that
            // a request is waiting. It then schedules an idle task that observes how long the
            // scroll waits for the page.
            if (SetsKt.setOf(new String[]{"scroll_rv", "bottom_show", "scroll_down"}).contains(reason) && !firstPageLatch.loading
                    && (!firstPageLatch.fragment.firstPageMoreLoading || !Intrinsics.areEqual(reason, "scroll_down"))) {
                firstPageLatch.reportWaitingStatus(false, reason, -1L);
                AppLogger.debug("FirstPageLoadReport", OutlineHelper.concat(new StringBuilder(), "observeLoadFirstPageStatus0: ", reason));
                TaskExecutor taskExecutor = TaskCenterProxy.Holder.INSTANCE;
                TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");
                AppUtils.postIdleTask(taskCenterProxy, "observeLoadFirstPageStatus", new WaitingScrollObserver(firstPageLatch, reason));
            }
        }
        // Checked again after the latch step, because the volatile flag may have been set by
        // another caller meanwhile.
        if (this.firstPageMoreLoading) {
            return true;
        }
        // With a track mark, the result is true even when the view model starts no request. In
        // that case the flag is cleared, which counts the latch down, the footer is left
        // unchanged, and the request event is still reported. Without a track mark, the result is
        // false.
        RequestTrackMark requestTrackMark = this.firstPageResult;
        Unit unit = null;
        if (requestTrackMark != null) {
            MallViewModel mallViewModel = this.mallViewModel;
            boolean started = false;
            if (mallViewModel != null && MallViewModel.loadFirstPageMore$default(mallViewModel, getTabScene(), requestTrackMark, null, 4)) {
                started = true;
            }
            setFirstPageMoreLoading(started);
            if (started) {
                startLoadMore(false);
            }
            Params params = new Params();
            params.putNonEmpty("reason", reason);
            ReportManager.reportEvent("mall_first_page_more_request", params);
            unit = Unit.INSTANCE;
        }
        return unit != null;
    }

    /**
     * The reason matters only to tryLoadFirstPageMore. After that, a running cell-based load or a
     * missing network stops the call. With no network, the footer shows failed with the expand
     * background check.
     */
    public final synchronized void loadMoreByReason(String reason) {
        if (tryLoadFirstPageMore(reason)) {
            return;
        }
        if (this.loadingMore) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            resetLoadingState(true);
            return;
        }
        // The next page is keyed by the last item's column cell. That cell comes either from the
        // item itself, from a CategoryPreferenceModel's cellEngine, or from an
        // InfiniteHeaderData's extraInfo. Any other item type requests nothing.
        Object item = getRecyclerClient().getItem(getRecyclerClient().getDataCount() - 1);
        ColumnCellModel cellModel;
        if (item instanceof ColumnCellModel) {
            cellModel = (ColumnCellModel) item;
        } else if (item instanceof CategoryPreferenceModel) {
            cellModel = ((CategoryPreferenceModel) item).cellEngine;
        } else if (item instanceof InfiniteHeaderHolder.InfiniteHeaderData) {
            cellModel = ((InfiniteHeaderHolder.InfiniteHeaderData) item).extraInfo;
        } else {
            cellModel = null;
        }
        if (cellModel != null) {
            CellViewData cell = cellModel.getCell();
            if (cell != null && cell.hasMore) {
                startLoadMore(true);
                MallViewModel mallViewModel = this.mallViewModel;
                if (mallViewModel != null) {
                    // loadingMore becomes whatever loadMore returns. If loadMore starts nothing,
                    // the flag stays false and the next scroll can try again.
                    this.loadingMore = mallViewModel.loadMore(cellModel, getTabScene());
                }
            }
        }
    }

    public final void scrollToTop() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            view.scrollToPosition(0);
        }
    }

    /**
     * Every clear counts the first-page latch down once, and FirstPageLatch is used here as a
     * CountDownLatch. Once the count reaches zero, further clears have no effect on it. Setting
     * the flag to true does not touch the latch.
     */
    public final void setFirstPageMoreLoading(boolean loading) {
        this.firstPageMoreLoading = loading;
        if (!loading) {
            CountDownLatch latch = (FirstPageLatch) this.firstPageReportLazy.getValue();
            if (latch != null) {
                latch.countDown();
            }
        }
        AppLogger.debug("TalveTixTabFragment",
                OutlineHelper.newBuilder("setFirstPageMoreLoading(").append(this.tabName).append("): ").append(loading).toString());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_talvetix_common_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Holder factories registered in onExtraInit, in list order; subclasses may override the list.
     * The Comic scene changes the triple-column factory, and the infinite header and double-column
     * factories receive the tab scene.
     */
    public List<HolderFactory<?>> createItemFactories() {
        boolean isComic = getTabScene() == TabScene.Comic;
        return CollectionsKt.listOf(new HolderFactory<?>[]{new CategoryHorizonListItemHolderFactory(), new HorizonListItemHolderFactory(),
                new HorizonCyclicListItemHolderFactory(), new GridFourColumnHolderFactory(), new RankHolderFactory(),
                new RankHolderFactory(), new RankWithTagsHolderFactory(), new BannerHolderFactory(),
                new GenreListHolderFactory(), new InfiniteBookHolderFactory(), new InfiniteHeaderHolderFactory(getTabScene()),
                new InfiniteDoubleColumnsHolderFactory(getTabScene()), new InfiniteTripleColumnsHolderFactory(isComic),
                new PostCommunityNormalBefore390HolderFactory(), new Grid4x2CompactHolderFactory(), new GridBookHolderFactory(),
                new PostCommunityTwoPostBefore390HolderFactory(), new PostCommunityNormalIn390HolderFactory(),
                new PostCommunityWithBookIn390HolderFactory(), new PostCommunityWithBookIn390HolderFactory(),
                new VideoRecListDelegate(), new AudioListHolderFactory(),
                new PostCommunityWithBookExtendIn410HolderFactory(), new UnlimitedCategoryDelegate()});
    }

    /**
     * Skeleton kind passed to LightSkeletonCommonLayout.wrap when the skeleton config type is 1.
     */
    public abstract int getSkeletonType();
}
