/*
 * Loads the detail of one series for the series page and hands the result to listeners. loadData
 * takes the detail from the prefetch cache when it holds one, otherwise requests it, then zips it
 * with the saved watch progress. buildLoadedData picks the starting episode from that progress and
 * from forcePosition, and stores the result in dataCache. On the main thread, onDetailLoaded or
 * onDetailRequestError follows, and then updatePrefetchData either re-requests the detail or
 * writes the fresh one back to the prefetch cache. loadData must run before getLastSeriesId or
 * getLoadMoreSeriesId, since only loadData fills seriesHistory.
 */
package app.series.videomodel;

import android.text.TextUtils;
import android.util.Log;

import lorderex.delegate.player.PlayerInfoDelegate;
import app.player.api.CollectionUtils;
import app.lorderex.util.VideoDetailParser;
import app.shortvideo.prefetch.VideoDetailPrefetcher;
import app.shortvideo.play.trace.PlayChainTracer;
import app.util.TagLogger;
import app.lorderex.service.TaskServiceHolder;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.progress.VideoSeriesProgress;

import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoSeriesIdType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * listeners, baseLogger and onError used below are not declared here and come from BaseDataCenter.
 */
public final class SingleSeriesDataCenter extends BaseDataCenter<ShortDetailInfo> {
    public final TagLogger logger;
    public Disposable cacheRefreshDisposable;
    /**
     * 加载视频详情数据订阅
     */
    public Disposable loadDisposable;
    /**
     * 预取视频详情数据订阅
     */
    public Disposable prefetchDisposable;

    public ShortDetailInfo latestData;
    /**
     * 剧id
     */
    public final String seriesId;
    /**
     * 加载数据来源
     */
    public final String source;
    /**
     * 强制指定加载某一剧某一集的播放位置
     */
    public final VideoTicket forcePosition;

    /**
     * 请求详情时作为额外参数传入
     */
    public final String recommendInfo;

    /**
     * 视频详情加载帮助类
     */
    public final VideoDetailParser videoDetailHelper;

    /**
     * loadData appends one id per call and keeps duplicates, so two loads leave the same id twice;
     * getLastSeriesId reads the newest entry.
     */
    public final List<String> seriesHistory = new ArrayList<>();

    /**
     * Maps each series id to the recommend info sent with its detail request; a repeated put for
     * the same id keeps its first insertion position.
     */
    public final Map<String, String> recommendInfoMap = new LinkedHashMap<>();

    /**
     * Concurrent because buildLoadedData writes it on an io thread, while getFirstLoadedData and
     * the prefetch refresh callback use it from the main thread.
     */
    public final ConcurrentHashMap<String, ShortDetailInfo> dataCache = new ConcurrentHashMap<>();

    /**
     * Static, so it is shared by every instance; loadData cancels it if it is still running.
     */
    public static Disposable refreshDisposable;

    /**
     * The detail request made after the series page closed; static so it outlives the page.
     */
    public static Disposable exitRequestDisposable;

    /**
     * Puts the detail fetched after the page closed into the prefetch cache.
     */
    public static void onExitDetailLoaded(SingleSeriesDataCenter center, VideoDetailModel videoDetailModel) {
        center.logger.log(Log.INFO, "requestVideoDetailAfterPageExit success videoDetailModel:" + videoDetailModel);
        // Stores the late result under this center's series id, so a later page for the same
        // series can find it prefetched.
        VideoDetailPrefetcher.instance.updateVideoDetail(center.seriesId, videoDetailModel);
    }

    public static void onExitDetailError(SingleSeriesDataCenter center, Throwable throwable) {
        center.logger.log(Log.ERROR, "requestVideoDetailAfterPageExit exception:" + throwable);
    }

    public SingleSeriesDataCenter(String mSeriesId,
                                  String mSource,
                                  VideoTicket forcePosition,
                                  String mRecommendInfo) {
        this.seriesId = mSeriesId;
        this.source = mSource;
        this.forcePosition = forcePosition;
        this.recommendInfo = mRecommendInfo;
        logger = new TagLogger("SingleSeriesDataCenter", 3);
        videoDetailHelper = new VideoDetailParser();
    }

    /**
     * The series page's load-more request in flight, if any; the page disposes it before the next.
     */
    public Disposable loadMoreDisposable;

    /**
     * Load-more continues from the most recently loaded series, not necessarily the constructor's
     * id.
     */
    public final String getLoadMoreSeriesId() {
        return getLastSeriesId();
    }

    public final VideoDetailParser getRepository() {
        return videoDetailHelper;
    }

    public final Map<String, String> getRequestExtraMap() {
        return recommendInfoMap;
    }

    public final Observable<VideoDetailModel> requestDetailObservable() {
        return requestVideoDetail();
    }

    /**
     * Throws IndexOutOfBoundsException when loadData has not yet added an id, since the index is
     * then -1.
     */
    public final String getLastSeriesId() {
        return seriesHistory.get(seriesHistory.size() - 1);
    }

    @Override
    public void loadData() {
        PlayChainTracer tracer = PlayChainTracer.Companion.INSTANCE;
        PlayChainTracer.nodeTrace(tracer, "video_detail_request_start", null, 2);
        // An empty id reports a bare error and returns before anything is added to seriesHistory
        // or recommendInfoMap.
        if (TextUtils.isEmpty(seriesId)) {
            logger.log(Log.ERROR, "loadData mSeriesId is Empty!!!");
            onError(new Throwable());
            return;
        }

        // Disposing the earlier load and prefetch subscriptions stops their callbacks, so an older
        // result cannot arrive after this load's result.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        if (prefetchDisposable != null && !prefetchDisposable.isDisposed()) {
            prefetchDisposable.dispose();
        }

        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            logger.log(Log.INFO, "loadData videoDetailCacheRefreshAfterExit cancel");
        }
        seriesHistory.add(seriesId);
        recommendInfoMap.put(seriesId, recommendInfo);

        Observable<VideoDetailModel> videoDetailModelObservable;
        // 判断是否有预取缓存
        Map<String, java.io.Serializable> params = new HashMap<>(1);
        // On a hit the cached model is used without a network call, but it still goes through the
        // same zip with progress below.
        VideoDetailModel videoDetailModel = VideoDetailPrefetcher.Companion.NONE.videoDetailCache.get(seriesId);
        // A holder object lets the lambdas below read whether the prefetch cache was used once the
        // result arrives.
        final BooleanRef usePrefetch = new BooleanRef();
        if (videoDetailModel != null) {
            usePrefetch.element = true;
            logger.log(Log.INFO, "loadData use prefetch data mSeriesId:" + seriesId);
            params.put("hit_video_detail_cache", true);
            videoDetailModelObservable = Observable.just(videoDetailModel)
                    .subscribeOn(Schedulers.io());
        } else {
            usePrefetch.element = false;
            logger.log(Log.INFO, "loadData default detail request mSeriesId:" + seriesId);
            params.put("hit_video_detail_cache", false);
            videoDetailModelObservable = requestVideoDetail();
        }
        tracer.middleNodeTrace("hit_video_detail_cache", params);
        // 请求视频详情+缓存后的播放数据
        loadDisposable = Observable.zip(videoDetailModelObservable,
                        Observable.<List<VideoSeriesProgress>>create(emitter -> fetchSeriesProgress(emitter)),
                        (t1, t2) -> buildLoadedData(t1, t2)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailInfo -> onDetailLoaded(usePrefetch, detailInfo),
                        throwable -> onDetailRequestError(usePrefetch, throwable));
    }

    /**
     * Passing null means that, without prefetch, nothing is written back; with prefetch, a fresh
     * request is still made.
     */
    private void onDetailRequestError(BooleanRef usePrefetch, Throwable throwable) {
        logger.log(Log.ERROR, "videoDetailHelper.requestVideoDetailData throwable:" + Log.getStackTraceString(throwable));
        onError(throwable);
        updatePrefetchData(usePrefetch.element, null);
        PlayChainTracer.nodeTrace(PlayChainTracer.Companion.INSTANCE, "video_detail_request_end", null, 2);
    }

    private void onDetailLoaded(BooleanRef usePrefetch, ShortDetailInfo detailInfo) {
        logger.log(Log.INFO, "notifyDataChange mSeriesId = " + seriesId + ", curIndex = " + detailInfo.videoPos + ", detailInfo = " + detailInfo);
        PlayChainTracer.nodeTrace(PlayChainTracer.Companion.INSTANCE, "video_detail_request_end", null, 2);
        // videoDetail is null when buildLoadedData received no model or an empty episode list.
        if (detailInfo.videoDetail == null) {
            onError(new Throwable());
        } else {
            // Locking the listener list stops it from changing during the loop; each callback's
            // exception is caught and logged, so one failing listener does not skip the rest.
            synchronized (listeners) { 
                for (WeakReference<ModelCallback> listener : this.listeners) { 
                    try { 
                        ModelCallback callback = listener.get(); 
                        if (callback != null) { 
                            callback.onLoadFinished(); 
                        } 
                    } catch (Exception e) { 
                        baseLogger.log(Log.ERROR, "fail to execute listening callback , error =%s ", 
                                android.util.Log.getStackTraceString(e)); 
                    } 
                } 
            } 
        }
        // Runs even when the detail was null, so a prefetched-but-empty result still triggers a
        // fresh request.
        updatePrefetchData(usePrefetch.element, detailInfo.videoDetail);
    }

    public ShortDetailInfo getFirstLoadedData() {
        // Null until buildLoadedData has cached a detail with at least one episode.
        ShortDetailInfo shortDetailInfo = dataCache.get(seriesId);
        logger.log(Log.INFO, "getFirstLoadedData mSeriesId:" + seriesId);
        return shortDetailInfo;
    }

    /**
     * The detail that the last update stored, or null before one.
     */
    public ShortDetailInfo getPendingDetailInfo() {
        return latestData;
    }

    public final void updatePrefetchData(boolean uesPrefetch, VideoDetailModel videoDetailModel) {
        // When PlayerInfoDelegate.isSubtitleEnabled() is false, neither a refresh nor a cache
        // write happens.
        if (!PlayerInfoDelegate.INSTANCE.isSubtitleEnabled()) {
            logger.log(Log.INFO, "requestVideoDetailToUpdatePrefetchData abTest false,do nothing");
            return;
        }
        // A detail served from the prefetch cache is fetched again so that the cache and dataCache
        // get the network version.
        if (uesPrefetch) {
            // 更新预取缓存
            prefetchDisposable = requestVideoDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(detailModel -> {
                        logger.log(Log.INFO, "requestVideoDetailToUpdatePrefetchData success videoDetailModel:" + detailModel);
                        if (detailModel != null && !CollectionUtils.isEmptyCollection(detailModel.episodesList)) {
                            ShortDetailInfo pre = dataCache.get(seriesId);
                            // Only replaces an entry an earlier build stored; videoPos and videoId
                            // are carried over, so the chosen episode stays put, while
                            // forcePosition's start time is not applied to the new episodes.
                            if (pre != null) {
                                ShortDetailInfo detailInfo = new ShortDetailInfo(detailModel);
                                detailInfo.videoPos = pre.videoPos;
                                detailInfo.videoId = pre.videoId;
                                dataCache.put(seriesId, detailInfo);

                                VideoDetailPrefetcher.Companion.NONE.updateVideoDetail(seriesId, detailModel);
                                synchronized (listeners) {
                                    for (WeakReference<ModelCallback> listener : this.listeners) {
                                        try {
                                            ModelCallback callback = listener.get();
                                            if (callback != null) {
                                                // Listeners get onStateChanged here, not
                                                // onLoadFinished, which marks this as an update of
                                                // already-loaded data.
                                                callback.onStateChanged();
                                            }
                                        } catch (Exception e) {
                                            baseLogger.log(Log.ERROR, "fail to execute listening callback , error =%s ",
                                                    android.util.Log.getStackTraceString(e));
                                        }
                                    }
                                }
                            }
                        } else {
                            logger.log(Log.INFO, "requestVideoDetailToUpdatePrefetchData mSeriesId = " + seriesId + " videoDetailModel:" + detailModel + " or episodesList empty");
                        }
                    },throwable -> {
                        logger.log(Log.ERROR, "requestVideoDetailToUpdatePrefetchData exception:" + throwable);
                    });
        } else {
            logger.log(Log.INFO, "requestVideoDetailToUpdatePrefetchData detailModel:" + videoDetailModel);
            // A detail loaded from the network is written back to the prefetch cache for later
            // opens of this series.
            if (videoDetailModel != null) {
                VideoDetailPrefetcher.Companion.NONE.updateVideoDetail(seriesId, videoDetailModel);
            }
        }
    }

    public final Observable<VideoDetailModel> requestVideoDetail() {
        VideoDetailRequest request = new VideoDetailRequest();
        // The request names the series by its series id; recommendInfo travels as the extra
        // argument.
        request.vsIdType = VideoSeriesIdType.SeriesId;
        request.videoSeriesId = seriesId;
        return videoDetailHelper.fetchVideoDetail(request, recommendInfo)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 请求视频进度
     */
    private void fetchSeriesProgress(ObservableEmitter<List<VideoSeriesProgress>> emitter) {
        ArrayList<String> seriesIdList = new ArrayList<>();
        seriesIdList.add(seriesId);
        List<VideoSeriesProgress> videoSeriesProgressList =
                TaskServiceHolder.NONE.queryProgress(seriesIdList);
        emitter.onNext(videoSeriesProgressList);
        emitter.onComplete();
    }

    /**
     * 构建已加载的数据
     */
    private ShortDetailInfo buildLoadedData(VideoDetailModel videoDetailModel, List<VideoSeriesProgress> List) {
        ShortDetailInfo detailInfo;
        // A missing model or empty episode list gives a ShortDetailInfo with a null detail, which
        // is not cached and makes onDetailLoaded report an error.
        if (videoDetailModel == null || CollectionUtils.isEmptyCollection(videoDetailModel.episodesList)) {
            logger.log(Log.INFO, "loadData mSeriesId = " + seriesId + " videoDetailModel is null");
            detailInfo = new ShortDetailInfo(null);
        } else {
            detailInfo = new ShortDetailInfo(videoDetailModel);
            int listCnt = videoDetailModel.episodesList.size();
            logger.log(Log.INFO, "loadData mSeriesId = " + seriesId + " listCnt = " + listCnt);
            // Only the first entry is read because the query asked for this one series. For
            // example, with 10 episodes a saved index of 3 gives videoPos 3, while 10 or -1 leaves
            // the default.
            if (!List.isEmpty()) {
                VideoSeriesProgress videoSeriesProgress = List.get(0);
                int pos = videoSeriesProgress == null ? -1 : videoSeriesProgress.currentEpisodeIndex;
                if (pos >= 0 && pos < listCnt) {
                    logger.log(Log.INFO, "loadData mSeriesId = " + seriesId + " listCnt = " + listCnt
                            + " videoSeriesProgress pos = " + pos);
                    detailInfo.videoPos = pos;
                }
            }
            // forcePosition is applied after progress, so a valid forced index overrides the saved
            // one.
            if (forcePosition != null) {
                if (forcePosition.index >= 0 && forcePosition.index < listCnt) {
                    logger.log(Log.INFO, "loadData mSeriesId = " + seriesId + ", listCnt = " + listCnt
                            + ", videoSeriesProgress pos = " + forcePosition
                            + " , mForcePos.seriesPos = " + (forcePosition.index) + " mForcePos.vidPos = " + (forcePosition.timestamp));
                    detailInfo.videoPos = forcePosition.index;

                    VideoEpisode videoData = detailInfo.videoDetail.episodesList.get(detailInfo.videoPos);
                    if (videoData != null) {
                        logger.log(Log.INFO, "loadData specify vidPos duration:" + (videoData.playCount) + "秒");
                        // The log treats playCount as seconds, so the bound is playCount×1000 ms.
                        // With playCount 90, a timestamp of 45000 is kept, while 120000 leaves
                        // forceStartTime unset.
                        if ((forcePosition.timestamp >= 0) && (forcePosition.timestamp <= (videoData.playCount * 1000))) {
                            videoData.forceStartTime = forcePosition.timestamp;
                        }
                    }
                }
                // A video id match sets videoId and start time but not videoPos, so index and id
                // can point at different episodes; the first matching episode wins.
                if (!TextUtils.isEmpty(forcePosition.videoId)) {
                    for (int i = 0; i < listCnt; i++) {
                        if (Intrinsics.areEqual(forcePosition.videoId, detailInfo.videoDetail.episodesList.get(i).vid)) {
                            detailInfo.videoId = forcePosition.videoId;

                            VideoEpisode videoData = detailInfo.videoDetail.episodesList.get(i);
                            if (videoData != null) {
                                if ((forcePosition.timestamp >= 0) && (forcePosition.timestamp <= (videoData.playCount * 1000))) {
                                    videoData.forceStartTime = forcePosition.timestamp;
                                }
                            }

                            logger.log(Log.INFO, "loadData specify vid and pos i:" + i
                                    + " vidIndex:" + (detailInfo.videoDetail.episodesList.get(i).duration)
                                    + " vid:" + (forcePosition.videoId)
                                    + " pos:" + (forcePosition.timestamp)
                                    + " duration:" + (videoData.playCount));
                            break;
                        }
                    }
                }


            }
            logger.log(Log.INFO, "loadData mSeriesId = " + seriesId + " curIndex = " + detailInfo.videoPos + " vid = " + detailInfo.videoId);
            // Cached only in this branch, which is what getFirstLoadedData and the prefetch
            // refresh depend on.
            dataCache.put(seriesId, detailInfo);
        }
        return detailInfo;
    }
}
