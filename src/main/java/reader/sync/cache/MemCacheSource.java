/*
 * Looks up the request's chapter_tone key in the manager's memCache on the subscribing thread.
 * Like the disk source, it emits the entry with flag true when isDataValid accepts it, and
 * otherwise completes without emitting.
 */
package reader.sync.cache;

import android.util.LruCache;

import app.datasource.DataSourceResult;

import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class MemCacheSource<T> implements ObservableOnSubscribe<DataSourceResult<AudioTimePointData>> {
    public final AudioSyncCacheManager manager;
    public final AudioSyncCacheManager.RequestArgs args;

    public MemCacheSource(AudioSyncCacheManager audioSyncCacheManager, AudioSyncCacheManager.RequestArgs requestArgs) {
        this.manager = audioSyncCacheManager;
        this.args = requestArgs;
    }

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        LruCache<String, AudioTimePointData> memCache = this.manager.memCache;
        // LruCache.get returns null on a miss, which isDataValid rejects. A hit also marks the
        // entry most recently used, so it is evicted later.
        AudioTimePointData audioTimePointData = memCache.get(this.manager.getCacheKey(this.args.chapterId, this.args.toneId));
        if (AudioSyncCacheManager.isDataValid(this.manager, audioTimePointData, this.args)) {
            ((io.reactivex.ObservableEmitter) emitter).onNext(new DataSourceResult<>(audioTimePointData, true));
        } else {
            ((io.reactivex.ObservableEmitter) emitter).onComplete();
        }
    }
}
