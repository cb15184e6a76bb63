/*
 * Turns a fetched AudioPlayInfoV2 into a VideoModelCacheData for one request and stores it in
 * AudioPlayInfoCacheManager's memory cache under one to three keys. It also records whether the
 * video engine already holds cached audio bytes for it. It runs as the map step of
 * tryGetVideoModelFromCache, and its result goes on to afterGetVideoModel, which reads isLocalData
 * to decide whether to preload.
 */
package app.audio.playinfo.cache;

import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import app.image.LogUtils2;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Queue;

public final class AudioInfoMapper<T, R> implements Function<AudioPlayInfoV2, VideoModelCacheData> {
    public final RequestArgs $args;
    public final String $cacheKey;
    /**
     * Null for reader-driven requests and set for the history queue; it picks the source key and
     * the last argument of every putMemoryCache call below.
     */
    public final Queue<Pair<String, String>> $queue;
    public final int $chapterChangeTime;

    public AudioInfoMapper(RequestArgs args, String cacheKey, Queue<Pair<String, String>> queue, int chapterChangeTime) {
        this.$args = args;
        this.$cacheKey = cacheKey;
        this.$queue = queue;
        this.$chapterChangeTime = chapterChangeTime;
    }

    @Override
    public VideoModelCacheData apply(AudioPlayInfoV2 audioPlayInfoV2) {
        AudioPlayInfoV2 playInfo = audioPlayInfoV2;
        Intrinsics.checkNotNullParameter(playInfo, "it");
        VideoModelCacheData videoModelCacheData = new VideoModelCacheData(this.$args.bookId, this.$args.chapterId, this.$args.toneId, this.$cacheKey, playInfo);
        videoModelCacheData.isDownloaded = true;
        String sourceKey = this.$queue != null ? "history" : "reader";
        Intrinsics.checkNotNullParameter(sourceKey, "<set-?>");
        videoModelCacheData.sourceKey = sourceKey;
        // Copies the shared preload counter as it stands when this result is mapped.
        videoModelCacheData.retryCount = TtsPlayPreloadManager.preloadIndex;
        videoModelCacheData.videoModelVersion = this.$chapterChangeTime;
        AudioPlayInfoCacheManager audioPlayInfoCacheManager = AudioPlayInfoCacheManager.instance;
        boolean localData = false;
        // The third argument is true only when there is no queue, that is, for reader requests.
        audioPlayInfoCacheManager.putMemoryCache(this.$cacheKey, videoModelCacheData, this.$queue == null);
        AudioPlayInfoV2 cachedInfo = videoModelCacheData.videoModelData;
        // Audio books requested with a nonzero tone id are also stored under the chapter's tone-0
        // key; for example, a tone-3 request ends up in the cache under both keys.
        if (cachedInfo != null && cachedInfo.isAudioBook && this.$args.toneId != 0) {
            audioPlayInfoCacheManager.putMemoryCache(PlayPreloadUtils.buildCacheKey(this.$args.chapterId, 0L), videoModelCacheData, this.$queue == null);
        }
        AudioPlayInfoV2 returnedInfo = videoModelCacheData.videoModelData;
        // Also cache under the tone id actually returned when it differs from the requested one
        if (!(returnedInfo != null && returnedInfo.isAudioBook) && !(returnedInfo != null && this.$args.toneId == returnedInfo.ttsToneId)) {
            // For example, a non-audio-book reply with tone 4 to a tone-2 request adds another key
            // built from tone 4.
            String returnedToneKey = PlayPreloadUtils.buildCacheKey(this.$args.chapterId, returnedInfo != null ? Long.valueOf(returnedInfo.ttsToneId) : null);
            audioPlayInfoCacheManager.putMemoryCache(returnedToneKey, videoModelCacheData, this.$queue == null);
        }
        // If the model string can't be parsed, localData stays false and afterGetVideoModel treats
        // the audio as not local.
        VideoModel videoModel = PlayPreloadUtils.parseVideoModel(playInfo.videoModel);
        if (videoModel != null) {
            long cacheFileSize = TTVideoEngine.getCacheFileSize(videoModel, Resolution.Standard);
            LogUtils2.infoLogAlt("TtsPlayPreloadManager", "hasLocalTtsInfo cache size:" + cacheFileSize);
            // Any positive cached size at Standard resolution counts as local data.
            localData = cacheFileSize > 0;
        }
        videoModelCacheData.isLocalData = localData;
        return videoModelCacheData;
    }
}
