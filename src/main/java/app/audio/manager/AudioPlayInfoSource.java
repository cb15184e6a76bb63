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

/**
 * Emits play info for one chapter and tone. It tries the manager's current book info first, then
 * the preload memory cache, and fetches from the network only when both miss.
 */
public final class AudioPlayInfoSource implements ObservableOnSubscribe<AudioPlayInfoV2> {
    public final String bookId;
    public final String chapterId;
    public final boolean isPreload;
    public final AudioDataManager manager;
    public final int toneId;

    public AudioPlayInfoSource(String bookId2, String chapterId2, int toneId2, boolean isPreload2, AudioDataManager manager2) {
        this.bookId = bookId2;
        this.chapterId = chapterId2;
        this.toneId = toneId2;
        this.isPreload = isPreload2;
        this.manager = manager2;
    }

    @Override
    public void subscribe(ObservableEmitter<AudioPlayInfoV2> emitter) {
        AudioDataManager.logger.log(4, "getAudioPlayInfo, bookId: " + this.bookId + ", chapterId: " + this.chapterId + ", toneId: " + this.toneId + ", isPreload: " + this.isPreload);
        // The key combines chapter and tone, so the same chapter with a different tone is a
        // separate entry.
        String key = PlayPreloadUtils.buildCacheKey(this.chapterId, (long) this.toneId);
        final AudioBookInfo bookInfo = this.manager.bookInfo;
        if (bookInfo != null) {
            final String bookId2 = this.bookId;
            final String chapterId2 = this.chapterId;
            final int toneId2 = this.toneId;
            final boolean isPreload2 = this.isPreload;
            // Book info counts only when it belongs to the requested book. Otherwise lookup falls
            // through to the preload cache.
            if (Intrinsics.areEqual(bookInfo.bookId, bookId2)) {
                final AudioPlayInfoV2 playInfo = bookInfo.getPlayInfo(chapterId2, toneId2);
                if (playInfo != null) {
                    AudioDataManager.logger.log(4, "getAudioPlayInfo chapterId:" + chapterId2 + " toneId:" + toneId2 + " hit cache:" + playInfo);
                    // A book-info hit is also copied into the play-info cache, keeping the preload
                    // flag.
                    AudioPlayInfoCacheManager.instance.cachePlayInfo(chapterId2, playInfo, isPreload2);
                    emitter.onNext(playInfo);
                    return;
                }
            }
        }
        if (AudioPlayInfoCacheManager.instance.hasCache(key, this.bookId, this.isPreload)) {
            final VideoModelCacheData videoModelCacheData = AudioPlayInfoCacheManager.instance.getMemoryCache(key, this.chapterId, this.isPreload);
            final AudioPlayInfoV2 audioPlayInfoV2 = videoModelCacheData != null ? videoModelCacheData.videoModelData : null;
            if (audioPlayInfoV2 != null) {
                // Report a preloaded result only once, when it is first used
                if (videoModelCacheData.isDownloaded && !videoModelCacheData.isPreloading) {
                    videoModelCacheData.isPreloading = true;
                    String str = videoModelCacheData.sourceKey;
                    int i = videoModelCacheData.retryCount;
                    int i2 = videoModelCacheData.videoModelVersion;
                    Params params = new Params();
                    params.put("audio_available", audioPlayInfoV2.audioAvailability == ItemAudioAvailability.Available ? "1" : "0");
                    params.put("is_live_audio", audioPlayInfoV2.isAudioBook ? "1" : "0");
                    params.put("preload_type", str);
                    params.put("preload_index", i);
                    params.put("chapter_change_time", i2);
                    ReportManager.reportEvent("audio_hit_pre_request", params);
                }
                AudioDataManager.logger.log(4, "requestStartPlayInfo chapterId:" + this.chapterId + " toneId:" + this.toneId + " hit TtsPlayPreload:" + videoModelCacheData);
                String str2 = audioPlayInfoV2.bookId;
                // Uses the book id carried in the cached response, not this.bookId.
                this.manager.onAudioPlayInfoReceived(str2, this.chapterId, audioPlayInfoV2);
                emitter.onNext(audioPlayInfoV2);
                return;
            }
        }
        // Results are observed on the main thread. Success and failure both go to this emitter, so
        // the subscriber gets one outcome.
        AudioDataManager.fetchAudioPlayInfo(this.manager, this.bookId, this.chapterId, this.toneId, this.isPreload).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioPlayInfoSuccessConsumer(this.manager, this.chapterId, emitter), new AudioPlayInfoErrorConsumer(emitter));
    }
}
