/*
 * Reads the persisted time point data for the request's book and chapter_tone key when subscribed.
 * loadDisk subscribes it on Schedulers.io(). The stored value is emitted with flag true only if
 * isDataValid accepts it; otherwise the stream completes with no value.
 */
package reader.sync.cache;

import app.player.callback.AppUtils;
import app.datasource.DataSourceResult;
import app.novel.base.util.LogUtils;

import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DiskCacheSource<T> implements ObservableOnSubscribe<DataSourceResult<AudioTimePointData>> {
    public final AudioSyncCacheManager.RequestArgs args;
    public final AudioSyncCacheManager manager;

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        LogUtils.debugLogAlt("AudioSyncCacheManager", "diskCache start, requestArgs: " + args);
        String bookId = args.bookId;
        AudioSyncCacheManager audioSyncCacheManager = this.manager;
        AudioSyncCacheManager.RequestArgs requestArgs = args;
        // Reads the same key that onNetworkLoaded writes. The stored object must be
        // AudioTimePointData, or this cast throws.
        AudioTimePointData audioTimePointData = (AudioTimePointData) AppUtils.getCachedValue("0", bookId,
                "audio_sync_reader_cache_" + audioSyncCacheManager.getCacheKey(requestArgs.chapterId, requestArgs.toneId));
        // A missing entry gives null, which isDataValid rejects, so the empty-completion branch
        // also covers "never cached".
        if (AudioSyncCacheManager.isDataValid(this.manager, audioTimePointData, args)) {
            DataSourceResult result = new DataSourceResult<>(audioTimePointData, true);
            ((io.reactivex.ObservableEmitter) emitter).onNext(result);
        } else {
            ((io.reactivex.ObservableEmitter) emitter).onComplete();
        }
    }

    public DiskCacheSource(AudioSyncCacheManager.RequestArgs requestArgs, AudioSyncCacheManager audioSyncCacheManager) {
        this.args = requestArgs;
        this.manager = audioSyncCacheManager;
    }
}
