/*
 * Fetches time point data for one chapter and tone from the task service when subscribed;
 * loadNetwork subscribes it on Schedulers.io(). With no network available it fails at once with
 * code -1 and sends no request. Otherwise it builds the request and chains the response through
 * NetworkResponseMapper, which emits into this emitter, while NetworkErrorConsumer forwards any
 * request error into the same emitter.
 */
package reader.sync.cache;

import app.player.callback.AppUtils;
import app.datasource.DataSourceResult;
import app.exception.ErrorCodeException;
import app.novel.base.util.LogUtils;
import app.book.model.BookCategory;
import app.network.intercept.NetworkManager;

import com.fenrivel.novel.rpc.model.AudioTimePointData;
import com.fenrivel.novel.rpc.model.FizzoAudioTimePointReqType;
import com.fenrivel.novel.rpc.model.GetAudioTimePointRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class NetworkSource<T> implements ObservableOnSubscribe<DataSourceResult<AudioTimePointData>> {
    public final AudioSyncCacheManager.RequestArgs args;
    public final AudioSyncCacheManager manager;

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        LogUtils.debugLogAlt("AudioSyncCacheManager", "network start! requestArgs: " + this.args);
        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            ((io.reactivex.ObservableEmitter) emitter).onError(new ErrorCodeException(-1, "network is unavailable"));
            return;
        }
        GetAudioTimePointRequest getAudioTimePointRequest = new GetAudioTimePointRequest();
        AudioSyncCacheManager.RequestArgs requestArgs = this.args;
        // The chapter id is sent as the request's itemId.
        getAudioTimePointRequest.itemId = requestArgs.chapterId;
        getAudioTimePointRequest.toneId = requestArgs.toneId;
        getAudioTimePointRequest.notNeedRichContent = true;
        // A live-audio genre requests the Audio type; every other genre, for example a plain text
        // book read by speech, requests Tts.
        getAudioTimePointRequest.reqType = requestArgs.genre == BookCategory.LIVE_AUDIO.getValue() ? FizzoAudioTimePointReqType.Audio : FizzoAudioTimePointReqType.Tts;
        // The mapper emits into the outer emitter as a side effect, so EmptyConsumer deliberately
        // ignores the map result.
        AppUtils.getTaskService().getAudioTimePoint(getAudioTimePointRequest)
                .map(new NetworkResponseMapper<>(this.manager, this.args, emitter))
                .subscribe(EmptyConsumer.INSTANCE, new NetworkErrorConsumer(emitter));
    }

    public NetworkSource(AudioSyncCacheManager.RequestArgs requestArgs, AudioSyncCacheManager audioSyncCacheManager) {
        this.args = requestArgs;
        this.manager = audioSyncCacheManager;
    }
}
