/*
 * Prefetches video details and watch progress for batches of series, caching details by series id.
 * Batches wait in pendingTasks. startOrContinueTask runs on the UI thread, takes the head batch
 * and sets state to 1. It then sends a detail request and a progress lookup in parallel on the io
 * scheduler. Their results are zipped: matching details are cached and one VideoPrefetchData is
 * built per usable series. Back on the main thread the method calls itself again for the next
 * batch. The chain stops with state 0 when a batch is missing or empty, or when it yields a blank
 * id string.
 */
package app.shortvideo.prefetch;

import android.util.Log;

import androidx.annotation.UiThread;

import app.player.api.CollectionUtils;
import app.progress.VideoSeriesProgress;
import app.rpc.RpcService;
import lorderex.delegate.player.PlayerInfoDelegate;
import app.lorderex.layer.model.SeriesHighlightInfo;
import app.lorderex.service.EventReporter;
import app.lorderex.service.TaskServiceHolder;
import app.util.TagLogger;
import app.video.api.VideoApi;
import app.video.model.VideoDetailModel;

import com.belnevio.read.rpc.model.VideoDetailData;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;
import com.belnevio.read.rpc.model.VideoDetailVideoData;
import com.belnevio.read.rpc.model.VideoSeriesIdType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视频详情预加载服务，按顺序处理待预加载的剧集列表，请求视频详情和观看进度并缓存视频详情。
 */
public final class VideoDetailPrefetcher {

    /**
     * Maps series id to detail model. Writes come from updateVideoDetail on the caller's thread
     * and from the zip step on the io scheduler; the concurrent map allows both.
     */
    public final ConcurrentHashMap<String, VideoDetailModel> videoDetailCache = new ConcurrentHashMap<>();

    /**
     * 预加载中或已完成的剧集
     */
    public final ConcurrentLinkedQueue<String> prefetchQueue = new ConcurrentLinkedQueue<>();
    /**
     * get请求状态，0：请求队列空，1：请求中
     */
    public int state;

    /**
     * Created in the constructor; the success handler only checks that it is non-null.
     */
    public final VideoModelPrefetchService modelPrefetchService;

    /**
     * Each element is one batch of series. Batches are taken from the head, one request round per
     * batch.
     */
    public final ConcurrentLinkedDeque<List<SeriesHighlightInfo>> pendingTasks = new ConcurrentLinkedDeque<>();

    public static final class Holder {
        public static final Holder SELF = null;
        /**
         * Built when Holder loads. instance and NONE below read it, so loading
         * VideoDetailPrefetcher itself creates the singleton.
         */
        public static final VideoDetailPrefetcher INSTANCE = new VideoDetailPrefetcher();
    }

    public final static VideoDetailPrefetcher Companion = null;

    public final static TagLogger logger = new TagLogger("VideoDetailPrefetchService", 3);

    public static final VideoDetailPrefetcher instance = Holder.INSTANCE;
    public static final VideoDetailPrefetcher NONE = Holder.INSTANCE;

    public VideoDetailPrefetcher() {
        modelPrefetchService = new VideoModelPrefetchService();
    }

    /**
     * 更新缓存的视频详情，model为空时移除
     */
    public final void remove(String seriesId, VideoDetailModel videoDetailModel) {
        updateVideoDetail(seriesId, videoDetailModel);
    }

    public final void updateVideoDetail(String seriesId, VideoDetailModel videoDetailModel) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        // While isSubtitleEnabled returns false, the cache is neither written nor cleared.
        if (!PlayerInfoDelegate.instance.isSubtitleEnabled()) {
            logger.log(4, "updatePrefetchVideoDetail abTest false,do nothing");
            return;
        }
        logger.log(4, "updatePrefetchVideoDetail seriesId:" + seriesId);
        if (videoDetailModel == null) {
            logger.log(4, "updatePrefetchVideoDetail videoDetailModel null, remove element");
            videoDetailCache.remove(seriesId);
            return;
        }
        videoDetailCache.put(seriesId, videoDetailModel);
    }

    @UiThread
    public final void startOrContinueTask() {
        // state is set to 1 before polling, so it reads 1 the whole time a batch is in flight. It
        // returns to 0 only on the stop paths below.
        state = 1;
        List<SeriesHighlightInfo> seriesIds = pendingTasks.pollFirst();
        logger.log(4, "startOrContinueTask task:" + seriesIds);
        // No batch is left, so the self-calling chain ends here.
        if (seriesIds == null) {
            state = 0;
            logger.log(4, "startOrContinueTask queue empty,do nothing");
            return;
        }
        logger.log(4, "prefetchVideoDetail seriesIds:" + seriesIds);
        boolean empty = seriesIds.isEmpty();
        if (empty) {
            logger.log(6, "prefetchVideoDetail seriesId List empty,do nothing");
            state = 0;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Each entry is checked for null; a null entry throws NullPointerException here.
            Iterator iterator = seriesIds.iterator();
            while(iterator.hasNext()) {
                Objects.requireNonNull((SeriesHighlightInfo) iterator.next());
            }
            logger.log(4, "generateVideoDetailRequest stringBuilder:" + stringBuilder);
            VideoDetailRequest videoDetailRequest;
            // A blank id string means no request is sent. state returns to 0 and the chain stops,
            // and later batches stay queued until the next call.
            if (StringsKt.isBlank(stringBuilder)) {
                videoDetailRequest = null;
            } else {
                VideoDetailRequest request = new VideoDetailRequest();
                request.videoSeriesId = stringBuilder.toString();
                request.vsIdType = VideoSeriesIdType.SeriesId;
                videoDetailRequest = request;
            }
            if (videoDetailRequest == null) {
                logger.log(6, "prefetchVideoDetail seriesId blank,do nothing");
                state = 0;
            } else {
                // The detail response is passed to EventReporter.report and mapped to the HashMap
                // from which the zip step reads the models.
                Observable detailObservable = RpcService.createService(VideoApi.class).getVideoDetail(videoDetailRequest).map((rawResponse) -> {
                    VideoDetailResponse it = rawResponse;
                    Intrinsics.checkNotNullParameter(it, "it");
                    EventReporter.report(it);
                    VideoDetailData data = it.data;
                    HashMap videoDetailModels = new HashMap();
                    VideoDetailVideoData detailData = data != null ? data.videoData : null;
                    if (detailData == null) {
                        logger.log(4, "mGetVideoDetailRxJava data:" + data + " detailData:" + (data != null ? data.videoData : null));
                    } else {
                        logger.log(4, "mGetVideoDetailRxJava parse finish, size:" + videoDetailModels.size());
                    }
                    return videoDetailModels;
                }).subscribeOn(Schedulers.io());
                // Reads progress for the batch from the task service and keys it by each
                // progress's seriesId, skipping null entries. It emits one map and then completes.
                Observable progressObservable = Observable.create((emitter) -> {
                    Intrinsics.checkNotNullParameter(seriesIds, "$seriesIds");
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    List stringBuilderList = new ArrayList();
                    Iterator idIterator = seriesIds.iterator();
                    while(idIterator.hasNext()) {
                        Objects.requireNonNull((SeriesHighlightInfo) idIterator.next());
                        stringBuilderList.add(null);
                    }
                    TaskServiceHolder holder = TaskServiceHolder.Companion;
                    Iterable seriesProgresses = TaskServiceHolder.taskService.getSeriesProgress(stringBuilderList);
                    Map progressBySeries = new HashMap();
                    Iterator progressIterator = seriesProgresses.iterator();
                    while(progressIterator.hasNext()) {
                        Object element = progressIterator.next();
                        VideoSeriesProgress videoSeriesProgress = (VideoSeriesProgress) element;
                        if (videoSeriesProgress != null) {
                            progressBySeries.put(videoSeriesProgress.seriesId, videoSeriesProgress);
                        }
                    }
                    logger.log(4, "obtainSeriesProgress size:" + progressBySeries.size());
                    ((io.reactivex.ObservableEmitter) emitter).onNext(progressBySeries);
                    ((io.reactivex.ObservableEmitter) emitter).onComplete();
                }).subscribeOn(Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(progressObservable, "create(ObservableOnSubsc\u2026scribeOn(Schedulers.io())");
                Intrinsics.checkNotNullExpressionValue(detailObservable, "videoDetailObservable");
                // zip waits for one item from each source. If either source fails, the error
                // handler below runs instead.
                Observable prefetchObservable = Observable.zip(detailObservable, progressObservable, (detailModels, progressMap) -> {
                    List prefetchList = new ArrayList();
                    logger.log(4, "prefetch videoDetail success");
                    for (SeriesHighlightInfo seriesHighlightInfo : seriesIds) {
                        Objects.requireNonNull(seriesHighlightInfo);
                        VideoDetailModel videoDetailModel = (VideoDetailModel) ((Map) detailModels).get(null);
                        // A model with a non-empty episodesList is cached and turned into prefetch
                        // data. A missing model or an empty list instead removes the id from
                        // prefetchQueue.
                        if (videoDetailModel != null && !CollectionUtils.PlayerUtils.isEmptyCollection(videoDetailModel.episodesList)) {
                            videoDetailCache.put(null, videoDetailModel);
                            VideoSeriesProgress seriesProgress = (VideoSeriesProgress) ((Map) progressMap).get(null);
                            VideoPrefetchData prefetchData;
                            // Without saved progress, the first episode is played from position 0.
                            // Example: episodes [v1, v2] give vid v1 at position 0.
                            if (seriesProgress == null) {
                                String vid = videoDetailModel.episodesList.get(0).vid;
                                // Only a null vid skips the series here; the progress branch below
                                // also skips an empty vid.
                                if (vid == null) {
                                    continue;
                                }
                                logger.log(4, "prefetchVideoDetail no progress default vid:" + vid);
                                prefetchData = new VideoPrefetchData(null, vid, 0L, 0);
                            } else {
                                logger.log(4, "prefetchVideoDetail seriesId:" + (String) null + " from DB index:" + seriesProgress.currentEpisodeIndex + " vid:" + seriesProgress.currentPlayVideoId + " startTime:" + seriesProgress.currentPlayPosition);
                                String vid = seriesProgress.currentPlayVideoId;
                                if (vid == null || vid.length() == 0) {
                                    continue;
                                }
                                // With progress, the saved video and position are used, the
                                // position going through parseLongOr with 0 as fallback. entrance
                                // is 0 in both branches.
                                prefetchData = new VideoPrefetchData(null, seriesProgress.currentPlayVideoId, CollectionUtils.PlayerUtils.parseLongOr(seriesProgress.currentPlayPosition, 0L), 0);
                            }
                            prefetchList.add(prefetchData);
                        } else {
                            prefetchQueue.remove(null);
                            logger.log(5, "prefetchVideoDetail seriesId:" + (String) null + " videoDetailModel:" + videoDetailModel + " or episodesList empty");
                        }
                    }
                    return prefetchList;
                }).subscribeOn(Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(prefetchObservable, "zip(videoDetailObservabl\u2026scribeOn(Schedulers.io())");
                // Results arrive on the main thread, as startOrContinueTask's @UiThread requires.
                // Calling it again drains the next batch, and the list's size is only logged.
                prefetchObservable.observeOn(AndroidSchedulers.mainThread()).subscribe((prefetched) -> {
                    logger.log(4, "prefetchVideoDetail finish size:" + ((List) prefetched).size() + " state:" + state);
                    Objects.requireNonNull(modelPrefetchService);
                    startOrContinueTask();
                }, (th) -> {
                    logger.log(6, "prefetchVideoDetail prefetchingOrFinishList size:" + prefetchQueue.size() + " state:" + state + " exception:" + th + " trace:" + Log.getStackTraceString((Throwable) th));
                    // On failure every id of the batch leaves prefetchQueue and the next batch
                    // still starts, so one failed batch does not stall the queue.
                    Iterator infoIterator = seriesIds.iterator();
                    while (infoIterator.hasNext()) {
                        Object element = infoIterator.next();
                        SeriesHighlightInfo seriesInfo = (SeriesHighlightInfo) element;
                        Objects.requireNonNull(seriesInfo);
                        prefetchQueue.remove(null);
                    }
                    logger.log(6, "prefetchVideoDetail after remove size:" + prefetchQueue.size());
                    startOrContinueTask();
                    logger.log(6, "prefetchVideoDetail after restart state:" + state);
                });
            }
        }
    }
}
