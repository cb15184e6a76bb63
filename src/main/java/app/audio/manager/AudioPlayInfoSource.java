/*
 * Produces the play info for one chapter and tone by trying three places in order and emitting the
 * first hit once. It first checks the manager's AudioBookInfo, if that belongs to the requested
 * book. Next it checks the preload cache in AudioPlayInfoCacheManager. Only then does it fetch
 * through AudioDataManager.fetchAudioPlayInfo, whose result arrives on the main thread. No path
 * calls onComplete.
 */
package app.audio.manager;

import app.audio.model.AudioBookInfo;
import app.audio.playinfo.cache.AudioPlayInfoCacheManager;
import app.audio.playinfo.cache.PlayPreloadUtils;
import app.audio.playinfo.cache.VideoModelCacheData;
import app.report2.ReportManager;
import analytics.event.Params;

import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayInfoSource implements ObservableOnSubscribe<AudioPlayInfoV2> {
    public final String bookId;
    public final String chapterId;
    public final boolean isPreload;
    public final AudioDataManager manager;
    public final int toneId;

    public AudioPlayInfoSource(String bookId, String chapterId, int toneId, boolean isPreload, AudioDataManager manager) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.toneId = toneId;
        this.isPreload = isPreload;
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<AudioPlayInfoV2> emitter) {
        AudioDataManager.logger.log(4, "getAudioPlayInfo, bookId: " + this.bookId + ", chapterId: " + this.chapterId + ", toneId: " + this.toneId + ", isPreload: " + this.isPreload);
        // The key combines chapter and tone, so the same chapter in another tone is a separate
        // entry.
        String key = PlayPreloadUtils.buildCacheKey(this.chapterId, (long) this.toneId);
        final AudioBookInfo bookInfo = this.manager.bookInfo;
        if (bookInfo != null) {
            final String requestedBookId = this.bookId;
            final String requestedChapterId = this.chapterId;
            final int requestedToneId = this.toneId;
            final boolean requestedPreload = this.isPreload;
            // Book info held for a different book is ignored, so a chapter of the previous book is
            // never returned.
            if (Intrinsics.areEqual(bookInfo.bookId, requestedBookId)) {
                final AudioPlayInfoV2 playInfo = bookInfo.getPlayInfo(requestedChapterId, requestedToneId);
                if (playInfo != null) {
                    AudioDataManager.logger.log(4, "getAudioPlayInfo chapterId:" + requestedChapterId + " toneId:" + requestedToneId + " hit cache:" + playInfo);
                    // Stores the hit through cachePlayInfo, as PreloadPlayInfoMapper does for
                    // network results.
                    AudioPlayInfoCacheManager.instance.cachePlayInfo(requestedChapterId, playInfo, requestedPreload);
                    emitter.onNext(playInfo);
                    return;
                }
            }
        }
        // hasCache is asked with the book id, but the entry is then read with the chapter id. If
        // the memory entry or its data is null, the request falls through to the network.
        if (AudioPlayInfoCacheManager.instance.hasCache(key, this.bookId, this.isPreload)) {
            final VideoModelCacheData videoModelCacheData = AudioPlayInfoCacheManager.instance.getMemoryCache(key, this.chapterId, this.isPreload);
            final AudioPlayInfoV2 audioPlayInfoV2 = videoModelCacheData != null ? videoModelCacheData.videoModelData : null;
            if (audioPlayInfoV2 != null) {
                // Report a preloaded result only once, when it is first used
                if (videoModelCacheData.isDownloaded && !videoModelCacheData.isPreloading) {
                    // Setting isPreloading marks the entry as reported, so a later hit on the same
                    // entry skips audio_hit_pre_request.
                    videoModelCacheData.isPreloading = true;
                    String sourceKey = videoModelCacheData.sourceKey;
                    int retryCount = videoModelCacheData.retryCount;
                    int videoModelVersion = videoModelCacheData.videoModelVersion;
                    Params params = new Params();
                    params.put("audio_available", audioPlayInfoV2.audioAvailability == ItemAudioAvailability.Available ? "1" : "0");
                    params.put("is_live_audio", audioPlayInfoV2.isAudioBook ? "1" : "0");
                    params.put("preload_type", sourceKey);
                    params.put("preload_index", retryCount);
                    params.put("chapter_change_time", videoModelVersion);
                    ReportManager.reportEvent("audio_hit_pre_request", params);
                }
                AudioDataManager.logger.log(4, "requestStartPlayInfo chapterId:" + this.chapterId + " toneId:" + this.toneId + " hit TtsPlayPreload:" + videoModelCacheData);
                String responseBookId = audioPlayInfoV2.bookId;
                // Passes on the response's book id rather than this.bookId, the same as the
                // network path does.
                this.manager.onAudioPlayInfoReceived(responseBookId, this.chapterId, audioPlayInfoV2);
                emitter.onNext(audioPlayInfoV2);
                return;
            }
        }
        // The success consumer updates the manager and emits the result; the error consumer
        // forwards onError to this emitter.
        AudioDataManager.fetchAudioPlayInfo(this.manager, this.bookId, this.chapterId, this.toneId, this.isPreload).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioPlayInfoSuccessConsumer(this.manager, this.chapterId, emitter), new AudioPlayInfoErrorConsumer(emitter));
    }
}
