/*
 * Handles the network response. It checks that the response carries data, then validates that data
 * with isDataValid. A valid result clears the key from the book's failed set and is emitted with
 * flag false. A version mismatch fails the outer emitter with code -2. Any exception thrown here
 * is turned by RxJava's map into an error that NetworkErrorConsumer forwards. The returned Unit
 * only completes the map step; results travel through the emitter.
 */
package reader.sync.cache;

import app.datasource.DataSourceResult;
import app.exception.ErrorCodeException;
import app.novel.base.util.LogUtils;
import app.novel.base.util.RpcUtils;

import com.fenrivel.novel.rpc.model.AudioTimePointData;
import com.fenrivel.novel.rpc.model.GetAudioTimePointResponse;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.Unit;

public final class NetworkResponseMapper<T, R> implements Function {
    public final AudioSyncCacheManager manager;
    public final AudioSyncCacheManager.RequestArgs args;
    public final ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter;

    public NetworkResponseMapper(AudioSyncCacheManager audioSyncCacheManager, AudioSyncCacheManager.RequestArgs requestArgs,
            ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        this.manager = audioSyncCacheManager;
        this.args = requestArgs;
        this.emitter = emitter;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        GetAudioTimePointResponse getAudioTimePointResponse = (GetAudioTimePointResponse) obj;
        // The check runs before data is read below.
        RpcUtils.assertRspDataNotNull(getAudioTimePointResponse, false, "data");
        AudioTimePointData audioTimePointData = getAudioTimePointResponse.data;
        if (AudioSyncCacheManager.isDataValid(this.manager, audioTimePointData, this.args)) {
            LogUtils.infoLogAlt("AudioSyncCacheManager", "network success, requestArgs: " + String.valueOf(this.args));
            // The fetch succeeded, so this key no longer counts as failed.
            Map<String, Set<String>> failedKeys = this.manager.pendingRetries;
            String bookId = this.args.bookId;
            Set<String> keys = failedKeys.get(bookId);
            // An empty set is created even when only a removal is needed, so after a success the
            // book always has an entry in pendingRetries, possibly an empty one.
            if (keys == null) {
                keys = new LinkedHashSet<>();
                failedKeys.put(bookId, keys);
            }
            keys.remove(this.manager.getCacheKey(this.args.chapterId, this.args.toneId));
            ((io.reactivex.ObservableEmitter) this.emitter).onNext(new DataSourceResult<>(audioTimePointData, false));
        } else {
            ((io.reactivex.ObservableEmitter) this.emitter).onError(new ErrorCodeException(-2, "item version not matched, audio version is " + audioTimePointData.itemVersion));
        }
        return Unit.INSTANCE;
    }
}
