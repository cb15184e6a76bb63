/*
 * Runs the store page's tab loads: a tab's first page (loadTab$default), the remaining chunks of
 * that first page (loadFirstPageMore$default) and paging of a column cell (loadMore). Each load
 * subscribes on the io scheduler, is observed on the main thread and posts Resource values to
 * LiveData. Per-scene maps of Disposables and task groups hold the running requests. Each loader
 * checks these maps to skip a duplicate, and loadTab cancels a scene's follow-up requests before
 * it starts. onRequestSuccess and requestFailed$default post first-page outcomes, and onCleared
 * disposes every tracked request.
 */
package com.fenrivel.novel.pages.talvetix;

import android.app.Activity;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.NetworkUtils;
import app.player.callback.AppUtils;
import analytics.event.Params;
import app.resource.Resource;
import app.novel.base.launch.LaunchTiming;
import app.task.parallel.ErrorConsumer;
import app.task.parallel.ParallelTask;
import app.task.parallel.ParallelTaskGroup;
import app.task.parallel.ResultConsumer;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixLoadTracker;
import app.talvetix.discover.EmptyDataCheckLambda;
import app.talvetix.discover.FirstPageErrorConsumer;
import app.talvetix.discover.FirstPageMoreConsumer;
import app.talvetix.discover.MallLoadErrorConsumer;
import app.talvetix.discover.MallLoadSuccessConsumer;
import app.talvetix.discover.PageErrorLambda;
import app.talvetix.discover.PageLoadLambda;
import app.talvetix.discover.TabLoadReason;
import app.talvetix.category.preference.CategoryPreferenceManager;
import app.talvetix.cell2.ColumnCellModel;
import app.novel.business.talvetix.page.config.UgStateProvider;
import talvetix.page.cache.TalveTixRepository;
import talvetix.page.cache.CellChangeMapper;
import app.talvetix.tabscene.TabItem;
import app.talvetix.tabscene.TabSceneStore;
import app.cache.talvetix.BasicTrackMark;
import app.cache.talvetix.TalveTixPageState;
import app.cache.talvetix.ChainedTrackMark;
import app.cache.talvetix.EmptyTrackMark;
import app.cache.talvetix.QualityReportBase;
import app.cache.talvetix.RequestTrackMark;
import app.settings.ssconfig.AppUtilsKt;
import app.reader.report.scene.SceneEventReport;
import bookstore.loadmetrics.FirstLoadMetrics;
import bookstore.loadmetrics.FirstPageMoreRequestMetrics;
import bookstore.loadmetrics.PageLoadMoreMetrics;
import app.account.AccountManager2;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.viewmodel.OptMutableLiveData;
import com.fenrivel.baselib.base.viewmodel.OptStatusMutableLiveData;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.launch.LaunchExperimentHelper;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCellChangeScene;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class MallViewModel extends ViewModel {

    /**
     * Disposed in onCleared if it is still live.
     */
    public Disposable disposable;

    /**
     * Gets SUCCESS from onRequestSuccess and ERROR from requestFailed$default; on error the pair's
     * list is empty.
     */
    public final StatusMutableLiveData<Pair<TabScene, List<BaseCellModel>>> firstPageResult;
    /**
     * Holds only non-parallel first-page-more requests; a request whose mark is flagged isParallel
     * is not stored here.
     */
    public final Map<TabScene, Disposable> firstPageMoreDisposables;
    /**
     * Filled only by the checkpoint branch of loadFirstPageMore$default. A group with pending
     * tasks blocks any new first-page-more for its scene, and the group is cancelled on a tab
     * reload and in onCleared.
     */
    public final Map<TabScene, ParallelTaskGroup<?>> concurrentRequests;
    /**
     * Gets SUCCESS from loadMore's own consumer and ERROR from LoadMoreErrorConsumer.
     */
    public final StatusMutableLiveData<Pair<TabScene, List<BaseCellModel>>> loadMoreResult;
    public final MutableLiveData<SearchScrollItem> searchScrollItem;
    public final StatusMutableLiveData<Pair<TabScene, List<BaseCellModel>>> cellChangeResult;
    public final Map<TabScene, Disposable> loadMoreDisposables;
    public final TalveTixRepository talveTixRepository = TalveTixRepository.getInstance();
    public final MutableLiveData<Pair<TabScene, List<TabItem>>> tabListLiveData;
    public final Map<TabScene, Disposable> tabDisposables;
    public Map<TabScene, Long> lastRequestTimes;
    /**
     * Read once at construction; groups 2 and 3 pass true to the Opt LiveData variants for the tab
     * list and first-page result.
     */
    public final int experimentGroup;

    public MallViewModel() {
        int experimentGroup2 = LaunchExperimentHelper.Companion.getInstance().getExperimentGroup();
        this.experimentGroup = experimentGroup2;
        this.tabListLiveData = new OptMutableLiveData<>(experimentGroup2 == 2 || experimentGroup2 == 3);
        this.firstPageResult = new OptStatusMutableLiveData<>(experimentGroup2 == 2 || experimentGroup2 == 3);
        this.loadMoreResult = new StatusMutableLiveData<>();
        this.searchScrollItem = new MutableLiveData<>();
        this.cellChangeResult = new StatusMutableLiveData<>();
        this.tabDisposables = new LinkedHashMap<>();
        this.loadMoreDisposables = new LinkedHashMap<>();
        this.lastRequestTimes = new LinkedHashMap<>();
        this.firstPageMoreDisposables = new LinkedHashMap<>();
        this.concurrentRequests = new LinkedHashMap<>();
    }

    @Override
    protected void onCleared() {
        // Disposes the three request maps first, then cancels the task groups (null entries are
        // skipped), then the search-scroll fetch.
        disposeRequests(tabDisposables.values());
        disposeRequests(loadMoreDisposables.values());
        disposeRequests(firstPageMoreDisposables.values());
        for (ParallelTaskGroup<?> group : concurrentRequests.values()) {
            if (group != null) {
                group.cancelAll();
            }
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Pages one column cell for a tab and returns true. It returns false, with no request, while
     * that tab's previous load-more is still live. Offline, an error Observable replaces the
     * network call, so the failure still reaches LoadMoreErrorConsumer and is posted. A success
     * posts the mapped list to loadMoreResult together with the track mark.
     */
    public final boolean loadMore(ColumnCellModel lastCellModel, TabScene tabScene) {
        EmptyTrackMark requestTrackMark = new EmptyTrackMark();
        PageLoadMoreMetrics metrics = new PageLoadMoreMetrics();
        // Linking the metrics to the mark lets the mark and the error consumer report into the
        // same metrics object.
        requestTrackMark.setQuality(metrics);
        Disposable running = loadMoreDisposables.get(tabScene);
        if (running != null && !running.isDisposed()) {
            LogUtils2.debugLogAlt("MallViewModel", "ignore current request for another loadmore request is running");
            return false;
        }
        Observable observable;
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            observable = Observable.error(new Exception("Not Network"));
        } else {
            int pageSize = lastCellModel.getMaxItemCount();
            GetCellChangeRequest request = new GetCellChangeRequest();
            request.cellId = lastCellModel.getCellId();
            request.changeType = NovelCellChangeScene.EXCHANGE;
            CellViewData cell = lastCellModel.getCell();
            // Paging continues from the cell's own next offset. For example, a cell with
            // nextOffset 20 asks from 20, and a null cell falls back to 10. The limit is the
            // cell's max item count.
            request.offset = cell != null ? cell.nextOffset : 10L;
            request.limit = pageSize;
            request.timeZone = AccountManager2.getInstance().getTimeZone();
            request.tabScene = tabScene;
            CategoryPreferenceManager.getInstance();
            request.preferenceStrategy = 0;
            request.preferenceList = this.talveTixRepository.joinIds(AccountManager2.getInstance().getCategories());
            String sessionId = lastCellModel.getSessionId();
            // With no session id the request keeps its default sessionId.
            if (sessionId != null) {
                request.sessionId = sessionId;
            }
            // Only the online path marks a start; the offline error has no start mark.
            requestTrackMark.markRequestStart();
            observable = AppUtils.getCellChange(request).map(new CellChangeMapper<>(requestTrackMark, tabScene, lastCellModel));
        }
        Disposable loadMoreDisposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object result) {
                List list = (List) result;
                MutableLiveData liveData = MallViewModel.this.loadMoreResult;
                liveData.postValue(new Resource<>(Resource.Status.SUCCESS, new Pair(tabScene, list), null, requestTrackMark));
            }
        }, new LoadMoreErrorConsumer(requestTrackMark, metrics, this, tabScene));
        // Stored after subscribing, so the next loadMore for this scene sees it. It replaces the
        // previous, already finished entry.
        loadMoreDisposables.put(tabScene, loadMoreDisposable);
        return true;
    }

    /**
     * Fetches the rest of a tab's first page. If the mark is a BasicTrackMark with a checkpoint,
     * one chained request is built per step from cursor up to startOffset, and they run as a
     * ParallelTaskGroup. Otherwise one chained request is issued. The method returns false when an
     * earlier request for the scene is still pending; in the checkpoint branch only the group is
     * checked, and a mark flagged isParallel skips both checks.
     */
    public static boolean loadFirstPageMore$default(MallViewModel mallViewModel, TabScene tabScene, RequestTrackMark requestTrackMark, Long startTime, int mask) {
        RequestTrackMark previousTrackMark = requestTrackMark;
        int startTimeMask = mask & 4;
        BasicTrackMark basicTrackMark = requestTrackMark instanceof BasicTrackMark ? (BasicTrackMark) requestTrackMark : null;
        TalveTixPageState.Checkpoint pageInfo;
        if (basicTrackMark != null && (pageInfo = basicTrackMark.getCheckpoint()) != null) {
            // The old group is replaced below only when it has nothing pending.
            ParallelTaskGroup<?> runningGroup = mallViewModel.concurrentRequests.get(tabScene);
            if (runningGroup != null && runningGroup.hasPending()) {
                return false;
            }
            ArrayList<Single<Pair<TabScene, List<BaseCellModel>>>> singles = new ArrayList<>();
            ArrayList<RequestTrackMark> trackMarks = new ArrayList<>();
            long cursor = pageInfo.cursor;
            // endOffset is the step. For example, cursor 0, startOffset 30 and endOffset 10 give
            // requests at cursors 0, 10 and 20, which makes three tasks.
            while (cursor < pageInfo.startOffset) {
                // Each mark takes the previous one as its predecessor, so the chain starts at
                // requestTrackMark and follows request order.
                ChainedTrackMark chainedTrackMark = new ChainedTrackMark(pageInfo.token, Long.valueOf(cursor), null, null, previousTrackMark, 12);
                chainedTrackMark.parallelRequest = true;
                chainedTrackMark.setQuality(new FirstPageMoreRequestMetrics());
                trackMarks.add(chainedTrackMark);
                // Each chained mark inherits whether the originating mark was ready.
                chainedTrackMark.isFromCache = requestTrackMark.isReady;
                TalveTixRepository talveTixRepository = mallViewModel.talveTixRepository;
                // singleOrError makes each task fail if the repository Observable emits no item or
                // more than one.
                Single<Pair<TabScene, List<BaseCellModel>>> single = talveTixRepository.loadTalveTixData(tabScene, chainedTrackMark, TabLoadReason.FIRST_PAGE_MORE_REQUEST, false).singleOrError();
                singles.add(single);
                cursor += pageInfo.endOffset;
                previousTrackMark = chainedTrackMark;
            }
            // both callbacks share the same state holder
            kotlin.jvm.internal.Ref.IntRef sharedRef = new kotlin.jvm.internal.Ref.IntRef();
            // trackMarks is filled in the same order as singles, so the task at position i+1 ran
            // with trackMarks.get(i).
            ParallelTaskGroup group = new ParallelTaskGroup<>(new PageLoadLambda(trackMarks, sharedRef, mallViewModel, tabScene), new PageErrorLambda(trackMarks, sharedRef, mallViewModel, tabScene));
            Scheduler ioScheduler = Schedulers.io();
            group.subscribeScheduler = ioScheduler;
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            group.observeScheduler = mainScheduler;
            // These group settings are copied into every task in the loop below, so they must be
            // set before it.
            group.sequential = true;
            EmptyDataCheckLambda emptyDataCheckLambda = EmptyDataCheckLambda.INSTANCE;
            group.mapper = emptyDataCheckLambda;
            List tasks = group.tasks;
            int index = 0;
            for (Object item : singles) {
                // Positions are 1-based; for example, three singles get positions 1, 2 and 3.
                int position = index + 1;
                Single single = (Single) item;
                // Every task reports through the group's shared onNext and onError.
                ParallelTask task = new ParallelTask<>(single, position, group.onNext, group.onError);
                task.observeScheduler = group.observeScheduler;
                task.subscribeScheduler = group.subscribeScheduler;
                Function1 mapper = group.mapper;
                task.mapper = mapper;
                task.sequential = group.sequential;
                tasks.add(task);
                index = position;
            }
            // chain the tasks and subscribe each one
            ParallelTask previousTask = null;
            for (ParallelTask task : (List<ParallelTask>) tasks) {
                // This links each task to its neighbour both ways: next on the earlier task,
                // previous on this one. The first task's previous stays null.
                if (previousTask != null) {
                    previousTask.next = task;
                }
                task.previous = previousTask;
                Single source = task.source;
                Scheduler subscribeScheduler = task.subscribeScheduler;
                // Both schedulers were copied from the group above; these fallbacks apply only if
                // a field is null.
                if (subscribeScheduler == null) {
                    subscribeScheduler = Schedulers.io();
                }
                Single subscribed = source.subscribeOn(subscribeScheduler);
                Scheduler observeScheduler = task.observeScheduler;
                if (observeScheduler == null) {
                    observeScheduler = AndroidSchedulers.mainThread();
                }
                // Every source is subscribed right here, in list order, and its Disposable is kept
                // in task.upstream.
                task.upstream = subscribed.observeOn(observeScheduler).subscribe(new ResultConsumer<>(task), new ErrorConsumer<>(task));
                previousTask = task;
            }
            // The group is registered only after all tasks are subscribed, and it replaces any
            // earlier group for the scene.
            mallViewModel.concurrentRequests.put(tabScene, group);
        } else {
            // With no checkpoint a single request is made. A mark flagged isParallel bypasses both
            // duplicate checks, and its Disposable is not stored.
            boolean isParallel = requestTrackMark.isParallel;
            if (!isParallel) {
                Disposable running = mallViewModel.firstPageMoreDisposables.get(tabScene);
                if (running != null && !running.isDisposed()) {
                    LogUtils2.debugLogAlt("MallViewModel", "ignore current request for another loadFirstPageMore request is running");
                    return false;
                }
                ParallelTaskGroup<?> runningGroup = mallViewModel.concurrentRequests.get(tabScene);
                if (runningGroup != null && runningGroup.hasPending()) {
                    return false;
                }
            }
            LogUtils2.debugLogAlt("MallViewModel", "loadFirstPageMore: start load more first page");
            TalveTixPageState talveTixPageState = requestTrackMark.pageData;
            // With page data, the chained mark carries its logId and lastSavedTime; otherwise
            // those fields are null.
            ChainedTrackMark chainedTrackMark2 = talveTixPageState != null ? new ChainedTrackMark(talveTixPageState.logId, talveTixPageState.lastSavedTime, null, null, requestTrackMark) : new ChainedTrackMark(null, null, null, null, requestTrackMark, 15);
            FirstPageMoreRequestMetrics firstPageMoreRequestMetrics = new FirstPageMoreRequestMetrics();
            chainedTrackMark2.setQuality(firstPageMoreRequestMetrics);
            chainedTrackMark2.isFromCache = requestTrackMark.isReady;
            TalveTixRepository talveTixRepository2 = mallViewModel.talveTixRepository;
            Observable<Pair<TabScene, List<BaseCellModel>>> loadTalveTixData = talveTixRepository2.loadTalveTixData(tabScene, chainedTrackMark2, TabLoadReason.FIRST_PAGE_MORE_REQUEST, false);
            Disposable firstPageMoreDisposable = loadTalveTixData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FirstPageMoreConsumer(isParallel, chainedTrackMark2, mallViewModel, tabScene), new FirstPageErrorConsumer(isParallel, firstPageMoreRequestMetrics, mallViewModel, tabScene, chainedTrackMark2));
            // A parallel request is kept out of the map, so loadTab and onCleared cannot dispose
            // it through firstPageMoreDisposables.
            if (!isParallel) {
                mallViewModel.firstPageMoreDisposables.put(tabScene, firstPageMoreDisposable);
            }
        }
        return true;
    }

    /**
     * Each set bit in mask replaces an argument with its default: 1 sets quality to null, 2 sets
     * forceRefresh to false, 8 makes a new BasicTrackMark, 16 uses the current time, 32 uses
     * TabLoadReason.DEFAULT, 64 sets useCache to false and 128 sets isInit to false. For example,
     * mask 25 (1|8|16) defaults quality, the mark and the start time and keeps the rest as passed.
     */
    public static void loadTab$default(MallViewModel mallViewModel, SceneEventReport quality, boolean forceRefresh, TabScene tabScene, RequestTrackMark requestTrackMark, long startTime, TabLoadReason tabLoadReason, boolean useCache, boolean isInit, int mask) {
        SceneEventReport quality2;
        RequestTrackMark requestTrackMark2;
        long currentTimeMillis;
        TabLoadReason tabLoadReason2;
        if ((mask & 1) != 0) {
            quality2 = null;
        } else {
            quality2 = quality;
        }
        boolean forceRefresh2 = (mask & 2) != 0 ? false : forceRefresh;
        if ((mask & 8) != 0) {
            requestTrackMark2 = new BasicTrackMark(null, null, null, null, null, 31);
        } else {
            requestTrackMark2 = requestTrackMark;
        }
        if ((mask & 16) != 0) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = startTime;
        }
        if ((mask & 32) != 0) {
            tabLoadReason2 = TabLoadReason.DEFAULT;
        } else {
            tabLoadReason2 = tabLoadReason;
        }
        boolean useCache2 = (mask & 64) != 0 ? false : useCache;
        boolean isInit2 = (mask & 128) != 0 ? false : isInit;
        Disposable running = mallViewModel.tabDisposables.get(tabScene);
        // A forced refresh disposes the live request, so the check below passes. Without it, a
        // live request makes this call return silently.
        if (forceRefresh2 && running != null) {
            running.dispose();
        }
        if (running != null && !running.isDisposed()) {
            LogUtils2.debugLogAlt("MallViewModel", "ignore current request for another loadTab request is running");
            return;
        }
        // The Unkown scene, as refreshAllTabs uses it, cancels the load-more and first-page-more
        // requests and task groups of every scene. Any other scene cancels only its own.
        if (TabScene.Unkown == tabScene) {
            Set<Disposable> disposables = new LinkedHashSet<>();
            Iterator<Disposable> it = mallViewModel.loadMoreDisposables.values().iterator();
            while (it.hasNext()) {
                disposables.add(it.next());
            }
            Iterator<Disposable> it2 = mallViewModel.firstPageMoreDisposables.values().iterator();
            while (it2.hasNext()) {
                disposables.add(it2.next());
            }
            mallViewModel.disposeRequests(disposables);
            Iterator<ParallelTaskGroup<?>> it3 = mallViewModel.concurrentRequests.values().iterator();
            while (it3.hasNext()) {
                it3.next().cancelAll();
            }
            LogUtils2.debugLogAlt("MallViewModel", "disposeOtherRequest: cancel request when tabScene is unknown");
        } else {
            // listOfNotNull drops the scenes that have no entry in either map.
            mallViewModel.disposeRequests(AppUtilsKt.listOfNotNull(new Disposable[]{mallViewModel.firstPageMoreDisposables.get(tabScene), mallViewModel.loadMoreDisposables.get(tabScene)}));
            ParallelTaskGroup<?> group = mallViewModel.concurrentRequests.get(tabScene);
            if (group != null) {
                group.cancelAll();
            }
        }
        // The quality is set on the mark before the request, so the consumers and the mark share
        // one report object.
        requestTrackMark2.setQuality(quality2);
        String str = null;
        Activity lastActivity = ActivityRecordManager.getInstance().getLastActivity();
        // The category name is taken only when the last recorded activity is MainFragmentActivity
        // and it has a store fragment; otherwise it stays null.
        MainFragmentActivity mainFragmentActivity = (MainFragmentActivity) (!(lastActivity instanceof MainFragmentActivity) ? null : lastActivity);
        if (mainFragmentActivity != null) {
            AbsTalveTixFragment talveTixFragment = mainFragmentActivity.getTalveTixFragment();
            if (talveTixFragment != null) {
                str = talveTixFragment.getCategoryName();
            }
        }
        // The refresh reason and category name go into the mark's lazily built Params, which
        // travel with the request.
        Params params = (Params) requestTrackMark2.argsLazy.getValue();
        params.putNonEmpty("refresh_type", tabLoadReason2.getReason());
        params.putNonEmpty("category_name", str);
        TalveTixRepository talveTixRepository = mallViewModel.talveTixRepository;
        Disposable loadTabDisposable = talveTixRepository.loadTalveTixData(tabScene, requestTrackMark2, tabLoadReason2, useCache2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MallLoadSuccessConsumer(isInit2, useCache2, currentTimeMillis, quality2, mallViewModel, tabScene, requestTrackMark2, tabLoadReason2), new MallLoadErrorConsumer(isInit2, useCache2, currentTimeMillis, quality2, mallViewModel, tabScene, requestTrackMark2));
        // Stored so the next loadTab for this scene can detect or dispose this request.
        mallViewModel.tabDisposables.put(tabScene, loadTabDisposable);
    }

    /**
     * Loads one tab's first page for the store page (loadTab with the defaults for the rest). An
     * immediate request replaces a load of the tab that is still running.
     */
    public final void requestTabData(app.core.novel.monitor.page.metrics.TabRequestParams params, boolean immediate, TabScene tabScene, TabLoadReason requestReason) {
        // Bit 16 replaces the 0L start time with the current time, and bit 8 replaces the null
        // mark. useCache and isInit are passed as false.
        loadTab$default(this, null, immediate, tabScene, null, 0L, requestReason, false, false, 1 | 8 | 16);
    }

    /** The load mode the store page picks its result scheduler by: the launch experiment group. */
    public final int getLoadMode() {
        return experimentGroup;
    }

    /** The tab list and the scene it opens on, under the name the store page observes. */
    public final MutableLiveData<Pair<TabScene, List<TabItem>>> getTabData() {
        return tabListLiveData;
    }

    /** The first-page results, under the name the store page observes. */
    public final StatusMutableLiveData<Pair<TabScene, List<BaseCellModel>>> getLoadResult() {
        return firstPageResult;
    }

    /** The tab requests by scene, under the name the store page files its first load in. */
    public final Map<TabScene, Disposable> getDisposableMap() {
        return tabDisposables;
    }

    /** The running fetch of the search box's scroll words, if any. */
    public final Disposable getSearchScrollDisposable() {
        return disposable;
    }

    public final void setSearchScrollDisposable(Disposable searchScrollDisposable) {
        this.disposable = searchScrollDisposable;
    }

    /** requestFailed$default under the name the load consumers call. */
    public static void onRequestFailed(MallViewModel mallViewModel, TabScene tabScene, RequestTrackMark trackMark, Integer errorMessageRes, String errorMessage, int mask) {
        requestFailed$default(mallViewModel, tabScene, trackMark, errorMessageRes, errorMessage, mask);
    }

    /**
     * Bits 2, 4 and 8 of mask clear trackMark, errorMessageRes and errorMessage. For example, mask
     * 4 with errorMessage "x" posts ERROR with message "x".
     */
    public static void requestFailed$default(MallViewModel mallViewModel, TabScene tabScene, RequestTrackMark trackMark, Integer errorMessageRes, String errorMessage, int mask) {
        if ((mask & 2) != 0) {
            trackMark = null;
        }
        if ((mask & 4) != 0) {
            errorMessageRes = null;
        }
        if ((mask & 8) != 0) {
            errorMessage = null;
        }
        LogUtils2.debugLogAlt("MallViewModel", "requestFailed: tabScene = " + tabScene);
        SceneEventReport quality = trackMark != null ? trackMark.quality : null;
        FirstLoadMetrics firstLoadMetrics = quality instanceof FirstLoadMetrics ? (FirstLoadMetrics) quality : null;
        // When the mark's first-load metrics are already marked preloaded, nothing is posted.
        if (firstLoadMetrics != null && firstLoadMetrics.preloaded) {
            return;
        }
        // A failed full refresh also clears the tab list by posting null.
        if (tabScene == TabScene.Unkown) {
            mallViewModel.tabListLiveData.postValue(null);
        }
        MutableLiveData firstPageResult = mallViewModel.firstPageResult;
        // A resource id takes precedence: its string from the application context replaces
        // errorMessage.
        if (errorMessageRes != null) {
            int messageRes = errorMessageRes;
            Pair pair = new Pair(tabScene, EmptyList.INSTANCE);
            String message = BaseApplication.getContext().getString(messageRes);
            firstPageResult.postValue(new Resource<>(Resource.Status.ERROR, pair, message, trackMark));
        } else {
            Pair pair = new Pair(tabScene, EmptyList.INSTANCE);
            firstPageResult.postValue(new Resource<>(Resource.Status.ERROR, pair, errorMessage, trackMark));
        }
    }

    public final void disposeRequests(Collection<Disposable> requests) {
        // Null and already disposed entries are skipped, so map value views with missing or
        // finished requests can be passed as they are.
        for (Disposable request : requests) {
            if (request != null && !request.isDisposed()) {
                request.dispose();
            }
        }
    }

    /**
     * Reloads every tab through the Unkown scene, which makes loadTab$default cancel every scene's
     * follow-up requests first. Mask 32 defaults only the reason to DEFAULT, and forceRefresh true
     * disposes a running full load so the reload always starts.
     */
    public final void refreshAllTabs(RequestTrackMark externalTrackMark, long startTime, FirstLoadMetrics firstLoadMetrics) {
        if (UgStateProvider.getInstance().enabled) {
            TalveTixLoadTracker.getInstance();
        }
        TabScene tabScene = TabScene.Unkown;
        if (UgStateProvider.getInstance().enabled) {
            TalveTixLoadTracker.getInstance();
        }
        loadTab$default(this, firstLoadMetrics, true, tabScene, externalTrackMark, startTime, null, false, true, 32);
    }

    /**
     * Handles a first-page success. If the mark's FirstLoadMetrics is already marked preloaded,
     * the mark loads its next page and nothing is posted. Otherwise the metrics is marked
     * preloaded, so a second call for the same metrics takes that early path. A mark flagged
     * isParallel also goes to loadNextPage without posting.
     */
    public final void onRequestSuccess(Pair<? extends TabScene, ? extends List<? extends BaseCellModel>> result, boolean isInit, RequestTrackMark trackMark) {
        LogUtils2.debugLogAlt("MallViewModel", "requestSuccess: isInit = " + isInit);
        SceneEventReport quality = trackMark != null ? trackMark.quality : null;
        FirstLoadMetrics firstLoadMetrics2 = quality instanceof FirstLoadMetrics ? (FirstLoadMetrics) quality : null;
        if (firstLoadMetrics2 != null && firstLoadMetrics2.preloaded) {
            trackMark.loadNextPage(this);
            return;
        }
        // At this point alreadyPreloaded is false in every case, because a true value returned
        // above, so the launch-timing block below always runs.
        boolean alreadyPreloaded = firstLoadMetrics2 != null ? firstLoadMetrics2.preloaded : false;
        if (firstLoadMetrics2 != null) {
            firstLoadMetrics2.preloaded = true;
        }
        if (!alreadyPreloaded) {
            QualityReportBase qualityReportBase = trackMark instanceof QualityReportBase ? (QualityReportBase) trackMark : null;
            if (qualityReportBase != null && qualityReportBase.fromDisk) {
                LaunchTiming.firstPageFromDisk = true;
            }
            // The launch start time is set at most once: only while timing is unfinished and the
            // time is still 0.
            if (!LaunchTiming.timingFinished && LaunchTiming.launchStartTime == 0L) {
                LaunchTiming.launchStartTime = SystemClock.elapsedRealtime();
            }
        }
        if (trackMark != null && trackMark.isParallel) {
            trackMark.loadNextPage(this);
            return;
        }
        // On an initial load the tab list is posted with the result's scene as the scene to open.
        if (isInit) {
            MutableLiveData<Pair<TabScene, List<TabItem>>> mutableLiveData = this.tabListLiveData;
            TabScene firstTabScene = result.getFirst();
            List<TabItem> tabs = TabSceneStore.getInstance().loadTabs();
            mutableLiveData.postValue(new Pair<>(firstTabScene, tabs));
        }
        if (trackMark != null) {
            // The mark is given the result's cells before the SUCCESS value is posted.
            RequestTrackMark.updateData$default(trackMark, result.getSecond(), null, 2, null);
        }
        MutableLiveData firstPageResult = this.firstPageResult;
        firstPageResult.postValue(new Resource<>(Resource.Status.SUCCESS, result, null, trackMark));
    }
}
