package reader.sync.cache;

import app.datasource.DataSourceResult;

import com.fenrivel.novel.rpc.model.AudioTimePointData;

import x.a.ObservableEmitter;
import x.a.f0.Consumer;
import x.a.g0.e.e.ObservableCreate;

/**
 * Forwards errors of the inner request chain to the outer emitter, including those thrown by the
 * mapper, so doOnError sees them.
 */
public final class NetworkErrorConsumer<T> implements Consumer {
    public final ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter;

    public NetworkErrorConsumer(ObservableEmitter<DataSourceResult<AudioTimePointData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ((ObservableCreate.CreateEmitter) this.emitter).a(error);
    }
}
