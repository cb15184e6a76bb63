/*
 * Handles a play info returned by the network. It reports success to the tracer, and for a preload
 * request it also reports audio_pre_request_success with the availability, the live-audio flag,
 * the preload type and index, and the global player's reader chapter index. It then stores the
 * info through cachePlayInfo and returns an AudioPlayInfoSource2 observable that emits it once.
 */
package app.audio.manager;

import app.audio.playinfo.cache.AudioPlayInfoCacheManager;
import app.audio.playinfo.cache.TtsPlayPreloadManager;
import app.report2.ReportManager;
import app.trace.scene.NetworkQualityTracer;
import analytics.event.Params;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.json.JSONException;

public final class PreloadPlayInfoMapper implements Function<AudioPlayInfoV2, ObservableSource<? extends AudioPlayInfoV2>> {
    public final NetworkQualityTracer tracer;
    public final boolean isPreload;
    public final String chapterId;
    public final boolean isFirst;
    public final String bookId;

    public PreloadPlayInfoMapper(NetworkQualityTracer tracer, boolean isPreload, String chapterId, boolean isFirst, String bookId) {
        this.tracer = tracer;
        this.isPreload = isPreload;
        this.chapterId = chapterId;
        this.isFirst = isFirst;
        this.bookId = bookId;
    }

    @Override
    public final Observable<? extends AudioPlayInfoV2> apply(AudioPlayInfoV2 audioPlayInfoData) throws JSONException {
        // Success is reported first, so the request still counts as successful even if the event
        // report or cache write below fails.
        NetworkQualityTracer.reportResult(this.tracer, true, null, 0, 6);
        if (this.isPreload) {
            Params params = new Params();
            // Values are sent as "1" or "0": an Available live-audio result gives audio_available
            // 1 and is_live_audio 1.
            params.put("audio_available", audioPlayInfoData.audioAvailability == ItemAudioAvailability.Available ? "1" : "0");
            params.put("is_live_audio", !audioPlayInfoData.isAudioBook ? "0" : "1");
            // The type and index are read from static state when this mapping runs, not when the
            // request started.
            params.put("preload_type", TtsPlayPreloadManager.preloadType);
            params.put("preload_index", TtsPlayPreloadManager.preloadIndex);
            GlobalPlayManager.Companion globalPlayManager = GlobalPlayManager.Companion;
            params.put("chapter_change_time", GlobalPlayManager.getInstance().readerChapterIndex);
            ReportManager.reportEvent("audio_pre_request_success", params);
        }
        AudioPlayInfoCacheManager.instance.cachePlayInfo(this.chapterId, audioPlayInfoData, this.isPreload);
        return Observable.create(new AudioPlayInfoSource2<>(this.isFirst, this.bookId, this.chapterId, audioPlayInfoData));
    }
}
