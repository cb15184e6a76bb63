/*
 * Forwards a failure of the inner network request into the outer emitter. The Observable built
 * from NetworkSource then fails with the same throwable, and its doOnError logger runs.
 */
package reader.sync.cache;

import app.datasource.DataSourceResult;

import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class NetworkErrorConsumer<T> implements Consumer {
    public final ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter;

    public NetworkErrorConsumer(ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) {
        // The incoming object is the request's Throwable; it is passed on unchanged.
        Throwable error = (Throwable) o;
        ((io.reactivex.ObservableEmitter) this.emitter).onError(error);
    }
}
