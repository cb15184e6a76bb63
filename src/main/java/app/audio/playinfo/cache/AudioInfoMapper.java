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

/**
 * Caches fetched play info in memory and marks whether the engine already has audio for it on
 * disk.
 */
public final class AudioInfoMapper<T, R> implements Function<AudioPlayInfoV2, VideoModelCacheData> {
    public final RequestArgs $args;
    public final String $cacheKey;
    public final Queue<Pair<String, String>> $queue;
    public final int $chapterChangeTime;

    public AudioInfoMapper(RequestArgs requestArgs, String str, Queue<Pair<String, String>> queue, int i) {
        this.$args = requestArgs;
        this.$cacheKey = str;
        this.$queue = queue;
        this.$chapterChangeTime = i;
    }

    @Override
    public VideoModelCacheData apply(AudioPlayInfoV2 audioPlayInfoV2) {
        AudioPlayInfoV2 audioPlayInfoV23 = audioPlayInfoV2;
        Intrinsics.checkNotNullParameter(audioPlayInfoV23, "it");
        VideoModelCacheData videoModelCacheData = new VideoModelCacheData(this.$args.bookId, this.$args.chapterId, this.$args.toneId, this.$cacheKey, audioPlayInfoV23);
        videoModelCacheData.isDownloaded = true;
        String str = this.$queue != null ? "history" : "reader";
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        videoModelCacheData.sourceKey = str;
        // These fields carry preloadIndex and chapterChangeTime for this entry.
        videoModelCacheData.retryCount = TtsPlayPreloadManager.preloadIndex;
        videoModelCacheData.videoModelVersion = this.$chapterChangeTime;
        AudioPlayInfoCacheManager audioPlayInfoCacheManager = AudioPlayInfoCacheManager.instance;
        boolean z2 = false;
        // Always stored under the requested chapter and tone key.
        audioPlayInfoCacheManager.putMemoryCache(this.$cacheKey, videoModelCacheData, this.$queue == null);
        AudioPlayInfoV2 audioPlayInfoV24 = videoModelCacheData.videoModelData;
        // An isAudioBook entry fetched with a non-zero tone is also stored under tone 0.
        if (audioPlayInfoV24 != null && audioPlayInfoV24.isAudioBook && this.$args.toneId != 0) {
            audioPlayInfoCacheManager.putMemoryCache(PlayPreloadUtils.buildCacheKey(this.$args.chapterId, 0L), videoModelCacheData, this.$queue == null);
        }
        AudioPlayInfoV2 audioPlayInfoV25 = videoModelCacheData.videoModelData;
        // Also cache under the tone id actually returned when it differs from the requested one
        if (!(audioPlayInfoV25 != null && audioPlayInfoV25.isAudioBook) && !(audioPlayInfoV25 != null && this.$args.toneId == audioPlayInfoV25.ttsToneId)) {
            String strBuildCacheKey = PlayPreloadUtils.buildCacheKey(this.$args.chapterId, audioPlayInfoV25 != null ? Long.valueOf(audioPlayInfoV25.ttsToneId) : null);
            audioPlayInfoCacheManager.putMemoryCache(strBuildCacheKey, videoModelCacheData, this.$queue == null);
        }
        // A model that cannot be parsed leaves isLocalData false. afterGetVideoModel then fails
        // the same parse and moves on.
        VideoModel videoModelParseVideoModel = PlayPreloadUtils.parseVideoModel(audioPlayInfoV23.videoModel);
        if (videoModelParseVideoModel != null) {
            long cacheFileSize = TTVideoEngine.getCacheFileSize(videoModelParseVideoModel, Resolution.Standard);
            LogUtils2.infoLogAlt("TtsPlayPreloadManager", "hasLocalTtsInfo cache size:" + cacheFileSize);
            // Any non-empty cache file counts as local, even a partial preload.
            z2 = cacheFileSize > 0;
        }
        videoModelCacheData.isLocalData = z2;
        return videoModelCacheData;
    }
}
