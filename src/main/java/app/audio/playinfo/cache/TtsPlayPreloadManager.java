/*
 * Decides when and how much TTS audio to preload into the video engine's cache, either for one
 * reader-driven request or for a queue of (book id, chapter id) pairs from listening history. For
 * a queue, tryPreloadAudioQueue takes one entry, checks playback, network and config, bumps
 * preloadIndex and requests listen progress; the consumers then call tryGetVideoModelFromCache,
 * whose mapped result reaches afterGetVideoModel. That method either adds an engine preload task,
 * whose listener later takes the next entry, or moves straight to the next entry; an empty result
 * arms a 30-second RetryTimer instead. All state is static and shared by these callbacks, and
 * cancelPreloadTask resets it.
 */
package app.audio.playinfo.cache;

import android.os.CountDownTimer;

import analytics.event.Params;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.manager.AudioDataManager;
import app.audio.playback.AudioSdkManager;
import app.config.model.OptEnableConfig;
import app.config.model.PreloadSizeConfig;
import app.config.model.PreloadSizeConfig2;
import app.config.model.SharedInstanceConfig;
import app.config4.EnableConfig;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.network.NetworkUtils;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;
import common.device.PermissionRequester;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Queue;

public final class TtsPlayPreloadManager {
    /**
     * The one pending retry timer; it is cancelled before a new one replaces it, and stopRetry and
     * cancelPreloadTask cancel and clear it.
     */
    public static CountDownTimer retryTimer;
    public static final TtsPlayPreloadManager INSTANCE = new TtsPlayPreloadManager();
    /**
     * Set by cancelPreloadTask; while it is true, tryPreloadAudioQueue returns at once, which ends
     * any queue chain.
     */
    public static volatile boolean cancelled = false;
    /**
     * These two fields hold the latest subscriptions started by tryPreloadAudioQueue and
     * tryGetVideoModelFromCache; each call overwrites its field, and cancelPreloadTask disposes
     * both.
     */
    public static Disposable queueDisposable = null;
    public static Disposable cacheDisposable = null;
    /**
     * Counts the queue entries that passed the checks in tryPreloadAudioQueue, starting from 1;
     * afterGetVideoModel uses it as a 1-based index into the history size table, and
     * cancelPreloadTask sets it back to 0.
     */
    public static volatile int preloadIndex = 0;
    public static volatile String preloadType = "";
    /**
     * True from the moment a RetryTimer is armed until it fires or is stopped; afterGetVideoModel
     * arms no second timer in the meantime.
     */
    public static volatile boolean retryScheduled = false;
    /**
     * The last args handed to a request by the consumers; a retry needs it to be non-null, and
     * stopRetry clears it once a non-null result arrives.
     */
    public static RequestArgs pendingArgs = null;

    /**
     * Describes one play-info request: book, chapter, tone, and whether the user has listened to
     * the book before, which afterGetVideoModel uses to allow preloading off Wi-Fi.
     */
    public static final class RequestArgs {
        public String bookId;
        public boolean hasListenBefore;
        public String chapterId;
        public int toneId;

        /**
         * Bit 8 of mask forces hasListenBefore to false whatever is passed. RequestArgsMapper sets the
         * field afterwards.
         */
        public RequestArgs(String bookId, String chapterId, int toneId, boolean listenedBefore, int mask) {
            boolean effectiveListened = (mask & 8) != 0 ? false : listenedBefore;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.toneId = toneId;
            this.hasListenBefore = effectiveListened;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestArgs)) {
                return false;
            }
            RequestArgs requestArgs = (RequestArgs) obj;
            // Equality covers all four fields, matching hashCode.
            if (!Intrinsics.areEqual(this.bookId, requestArgs.bookId) || !Intrinsics.areEqual(this.chapterId, requestArgs.chapterId) || this.toneId != requestArgs.toneId) {
                return false;
            }
            return this.hasListenBefore == requestArgs.hasListenBefore;
        }

        @Override
        public int hashCode() {
            // The fields are public and RequestArgsMapper reassigns them, so an instance must not
            // change while it sits in a hash-based collection. Example: bookId hash 1, chapterId
            // hash 2, tone 3 and listened true give ((1*31+2)*31+3)*31+1 = 31807.
            int iR0 = ((this.bookId.hashCode() * 31 + this.chapterId.hashCode()) * 31 + this.toneId) * 31;
            boolean z2 = this.hasListenBefore;
            int i = z2 ? 1 : 0;
            return iR0 + i;
        }

        @Override
        public String toString() {
            StringBuilder sbT = new StringBuilder("RequestArgs(bookId=");
            sbT.append(this.bookId);
            sbT.append(", chapterId=");
            sbT.append(this.chapterId);
            sbT.append(", toneId=");
            sbT.append(this.toneId);
            sbT.append(", hasListenBefore=");
            sbT.append(this.hasListenBefore);
            sbT.append(')');
            return sbT.toString();
        }
    }

    /**
     * Handles the result of one play-info request. A non-null cache stops any retry; if the audio
     * is not already local and the network rule allows it, the method sizes and adds one engine
     * preload task. Otherwise it reports a local hit where there is one and moves the queue on. A
     * null cache arms a retry instead and leaves the queue where it is.
     */
    public static final void afterGetVideoModel(TtsPlayPreloadManager ttsPlayPreloadManager, VideoModelCacheData cache, boolean hasListenBefore, Queue<Pair<String, String>> queue, int chapterChangeTime) {
        String reportType;
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "afterGetVideoModel, cache = " + cache + ", hasListenBefore: " + hasListenBefore);
        if (cache != null) {
            ttsPlayPreloadManager.stopRetry();
            LogUtils2.infoLogAlt("TtsPlayPreloadManager", "hasLocalCache = " + cache.isLocalData);
            // Local audio skips the download and goes to the report and queue step below.
            if (!cache.isLocalData) {
                boolean canDownload;
                if (NetworkUtils.isWifi(BaseApplication.getAppContext())) {
                    LogUtils2.infoLogAlt("TtsPlayPreloadManager", "in Wifi, start preload audio");
                    canDownload = true;
                } else {
                    boolean networkAvailable = PermissionRequester.isNetworkAvailable(BaseApplication.getAppContext());
                    // Off Wi-Fi, a preload needs both an available network and hasListenBefore set
                    // to true.
                    if (!networkAvailable || !hasListenBefore) {
                        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "can't Preload Audio, isNetworkAvailable: " + networkAvailable + ", hasListenBefore: " + hasListenBefore);
                        // A refused download falls through past the local-data report and still
                        // advances the queue.
                        canDownload = false;
                    } else {
                        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "not in Wifi but has listen the book before, start preload audio");
                        canDownload = true;
                    }
                }
                if (canDownload) {
                    AudioPlayInfoV2 playInfo = cache.videoModelData;
                    // Only audio marked Available is preloaded; any other state, or a null play
                    // info, skips to the next queue entry.
                    if (!(playInfo != null && playInfo.audioAvailability == ItemAudioAvailability.Available)) {
                        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "tryPreload failed cause audio is not available");
                        if (queue != null) {
                            INSTANCE.tryPreloadAudioQueue(queue);
                        }
                        return;
                    }
                    // Entries flagged isAudioBook are skipped the same way.
                    if (playInfo != null && playInfo.isAudioBook) {
                        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "tryPreload failed cause audio is live audio");
                        if (queue != null) {
                            INSTANCE.tryPreloadAudioQueue(queue);
                        }
                        return;
                    }
                    VideoModel videoModel = PlayPreloadUtils.parseVideoModel(playInfo != null ? playInfo.videoModel : null);
                    if (videoModel != null) {
                        // The history table holds four sizes in kilobytes, used by the queue path.
                        Object historyConfigValue = SsConfigManager.getValue("audio_history_preload_size", new PreloadSizeConfig(0, 0, 0, 0, 15));
                        Intrinsics.checkNotNullExpressionValue(historyConfigValue, "getABValue(CONFIG_KEY, A…istoryPreloadSizeModel())");
                        PreloadSizeConfig preloadSizeConfig = (PreloadSizeConfig) historyConfigValue;
                        List historySizes = CollectionsKt.mutableListOf(Integer.valueOf(preloadSizeConfig.getFirstPreloadSize()), Integer.valueOf(preloadSizeConfig.getSecondPreloadSize()), Integer.valueOf(preloadSizeConfig.getThirdPreloadSize()), Integer.valueOf(preloadSizeConfig.getForthPreloadSize()));
                        // The default of 512000 bytes is kept when the index falls outside the
                        // table. Example: preloadIndex 2 takes the second history size, so a value
                        // of 300 gives 307200 bytes, while a fifth entry keeps 512000.
                        long size = 512000;
                        if (queue != null) {
                            if (1 <= preloadIndex && preloadIndex <= historySizes.size()) {
                                size = ((Number) historySizes.get(preloadIndex - 1)).longValue() * 1024;
                            }
                        } else {
                            Object readerConfigValue = SsConfigManager.getValue("audio_reader_preload_size", new PreloadSizeConfig2(0, 0, 0, 7));
                            Intrinsics.checkNotNullExpressionValue(readerConfigValue, "getABValue(CONFIG_KEY, A…ReaderPreloadSizeModel())");
                            PreloadSizeConfig2 preloadSizeConfig2 = (PreloadSizeConfig2) readerConfigValue;
                            List readerSizes = CollectionsKt.mutableListOf(Integer.valueOf(preloadSizeConfig2.getFirstPreloadSize()), Integer.valueOf(preloadSizeConfig2.getSecondPreloadSize()), Integer.valueOf(preloadSizeConfig2.getThirdPreloadSize()));
                            // The reader path indexes three sizes by chapterChangeTime; -1 from
                            // mask 4, or any value of 3 or more, keeps the default.
                            if (chapterChangeTime >= 0 && chapterChangeTime < 3 && chapterChangeTime < readerSizes.size()) {
                                size = ((Number) readerSizes.get(chapterChangeTime)).longValue() * 1024;
                            }
                        }
                        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "preload type: " + preloadType + ", index: " + preloadIndex + ", size: " + size);
                        // A configured size of 0 turns preloading off for that slot, and the queue
                        // then moves on.
                        if (size <= 0) {
                            if (queue != null) {
                                INSTANCE.tryPreloadAudioQueue(queue);
                            }
                            return;
                        }
                        PreloaderVideoModelItem preloaderVideoModelItem = new PreloaderVideoModelItem(videoModel, Resolution.Standard, size, false);
                        preloaderVideoModelItem.setPriorityLevel(0);
                        // The queue is not advanced here; PreloadCallbackListener does that on the
                        // callback with key 2.
                        preloaderVideoModelItem.setCallBackListener(new PreloadCallbackListener(queue, chapterChangeTime));
                        TTVideoEngine.addTask(preloaderVideoModelItem);
                        if (queue != null) {
                            reportType = "history";
                        } else {
                            reportType = "reader";
                        }
                        int reportIndex = preloadIndex;
                        Intrinsics.checkNotNullParameter(reportType, "preloadType");
                        Params params = new Params();
                        params.put("preload_type", reportType);
                        params.put("preload_index", Integer.valueOf(reportIndex));
                        params.put("has_local_cache", Boolean.FALSE);
                        params.put("chapter_change_time", Integer.valueOf(chapterChangeTime));
                        ReportManager.reportEvent("audio_start_preload", params);
                        return;
                    }
                    // A model string that can't be parsed also skips to the next entry.
                    if (queue != null) {
                        INSTANCE.tryPreloadAudioQueue(queue);
                    }
                    return;
                }
            }
            // A local hit is reported with has_local_cache set to true before the queue moves on.
            if (cache.isLocalData) {
                if (queue != null) {
                    reportType = "history";
                } else {
                    reportType = "reader";
                }
                int reportIndex = preloadIndex;
                Intrinsics.checkNotNullParameter(reportType, "preloadType");
                Params params2 = new Params();
                params2.put("preload_type", reportType);
                params2.put("preload_index", Integer.valueOf(reportIndex));
                params2.put("has_local_cache", Boolean.TRUE);
                params2.put("chapter_change_time", Integer.valueOf(chapterChangeTime));
                ReportManager.reportEvent("audio_start_preload", params2);
            }
            if (queue != null) {
                INSTANCE.tryPreloadAudioQueue(queue);
            }
            return;
        }
        LogUtils2.errorLogAlt("TtsPlayPreloadManager", "tryPreload failed cause audioPlayInfo is null");
        // Only one retry can be pending, and none is armed when there are no pending args, for
        // example after stopRetry or cancelPreloadTask.
        if (pendingArgs == null || retryScheduled) {
            return;
        }
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "startRetryGetVideoModel");
        retryScheduled = true;
        CountDownTimer countDownTimer = retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer reuses pendingArgs, the args a consumer set last, together with this call's
        // queue.
        retryTimer = new RetryTimer(pendingArgs, queue);
        CountDownTimer newTimer = retryTimer;
        if (newTimer == null) {
            return;
        }
        newTimer.start();
    }

    /** cancelPreloadTask under the name the global player calls it by. */
    public static final void cancel() {
        cancelPreloadTask();
    }

    /** Preloads the play info of the queued (book id, chapter id) pairs, one after another. */
    public static final void preloadBooks(Queue<Pair<String, String>> queue) {
        INSTANCE.tryPreloadAudioQueue(queue);
    }

    /**
     * Stops all preload work: it blocks further queue steps, resets the counter, disposes both
     * subscriptions, cancels the engine's preload tasks and clears the retry state the same way
     * stopRetry does.
     */
    public static final void cancelPreloadTask() {
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "tryCancelPreloadTask with video engine");
        cancelled = true;
        preloadIndex = 0;
        preloadType = "";
        ScreenUtils.disposeQuietly(queueDisposable);
        ScreenUtils.disposeQuietly(cacheDisposable);
        TTVideoEngine.cancelAllPreloadTasks();
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "stopRetry");
        CountDownTimer countDownTimer = retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        retryTimer = null;
        pendingArgs = null;
        retryScheduled = false;
    }

    /**
     * Bit 2 of mask replaces the queue with null, and bit 4 replaces chapterChangeTime with -1.
     * The method fetches play info and maps it through AudioInfoMapper, which fills the memory
     * cache. It delivers the result on the main thread to VideoModelConsumer or, on error, to
     * VideoModelErrorConsumer; both end in afterGetVideoModel.
     */
    public static void tryGetVideoModelFromCache$default(TtsPlayPreloadManager ttsPlayPreloadManager, RequestArgs requestArgs, Queue queue, int chapterChangeTime, int mask) {
        if ((mask & 2) != 0) {
            queue = null;
        }
        if ((mask & 4) != 0) {
            chapterChangeTime = -1;
        }
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "tryGetVideoModelFromCache, chapterId = " + requestArgs.chapterId + ", toneId = " + requestArgs.toneId);
        String cacheKey = PlayPreloadUtils.buildCacheKey(requestArgs.chapterId, (long) requestArgs.toneId);
        AudioDataManager audioDataManager = AudioDataManager.INSTANCE;
        cacheDisposable = AudioDataManager.getDataSource().getAudioPlayInfo(requestArgs.bookId, requestArgs.chapterId, requestArgs.toneId, true).map(new AudioInfoMapper(requestArgs, cacheKey, queue, chapterChangeTime)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoModelConsumer(requestArgs, queue, chapterChangeTime), new VideoModelErrorConsumer(requestArgs, queue, chapterChangeTime));
    }

    /**
     * Takes the next entry off the queue and, when it is allowed, starts that entry's
     * listen-progress request; the chain continues only through later callbacks. A refused entry
     * is consumed, and that path schedules no further step, so the rest of the queue waits for the
     * next preloadBooks call.
     */
    public final void tryPreloadAudioQueue(Queue<Pair<String, String>> queue) {
        if (queue.isEmpty() || cancelled) {
            return;
        }
        Pair<String, String> entry = queue.poll();
        String bookId = entry != null ? entry.getFirst() : null;
        String chapterId = entry != null ? entry.getSecond() : null;
        // Entries with a null or empty id are dropped, and the next one is tried at once.
        if ((bookId == null || bookId.length() == 0) || (chapterId == null || chapterId.length() == 0)) {
            tryPreloadAudioQueue(queue);
            return;
        }
        boolean allowed;
        check:
        {
            // No pre-request is made while the global player is active and playing or loading.
            if (GlobalPlayManager.getInstance().isManagerActive) {
                AudioSdkManager audioSdkManager = AudioSdkManager.instance;
                if (audioSdkManager.isPlaying() || audioSdkManager.isLoading()) {
                    LogUtils2.errorLogAlt("TtsPlayPreloadManager", "can't pre request cause audio is playing");
                    allowed = false;
                    break check;
                }
            }
            if (!PermissionRequester.isNetworkAvailable(BaseApplication.getAppContext())) {
                LogUtils2.errorLogAlt("TtsPlayPreloadManager", "can't pre request cause network is unavailable");
                allowed = false;
            } else {
                // When the opt-enable switch is off, the default config decides; otherwise the
                // history preload config is read. Preloading is allowed only when its enable value
                // is 1.
                Object value = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig(false, 1));
                Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
                EnableConfig enableConfig;
                if (!((OptEnableConfig) value).getOptEnable()) {
                    enableConfig = SharedInstanceConfig.DEFAULT;
                } else {
                    Object value2 = SsConfigManager.getValue("audio_history_preload_v436", SharedInstanceConfig.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(value2, "getABValue(CONFIG_KEY, default)");
                    enableConfig = (SharedInstanceConfig) value2;
                }
                allowed = enableConfig.getEnable() == 1;
            }
        }
        if (!allowed) {
            LogUtils2.errorLogAlt("TtsPlayPreloadManager", "can't pre request audio in history!");
        } else {
            // Incremented only for accepted entries, so the first accepted entry gets index 1 and
            // the fifth falls outside the four-size history table.
            preloadIndex++;
            queueDisposable = GlobalPlayInfoRecorder.requestListenProgress$default(GlobalPlayInfoRecorder.getInstance(), bookId, false, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterInfoConsumer(chapterId, queue), new ChapterInfoErrorConsumer(bookId, chapterId, queue));
        }
    }

    /**
     * Cancels and clears the retry timer and the pending args, so that a result already in hand is
     * not requested again; afterGetVideoModel calls it for each non-null result.
     */
    public final void stopRetry() {
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", "stopRetry");
        CountDownTimer countDownTimer = retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        retryTimer = null;
        pendingArgs = null;
        retryScheduled = false;
    }
}
