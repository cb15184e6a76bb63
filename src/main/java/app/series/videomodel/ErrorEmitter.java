/*
 * Error branch of a video model request: it takes the Throwable from the request stream and logs
 * it with its full stack trace through the repository's logger at level 6. It then ends the
 * captured emitter with onError and returns Unit.
 */
package app.series.videomodel;

import android.util.Log;

import app.lorderex.layer.model.VideoModelInfo;
import app.util.TagLogger;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorEmitter extends Lambda implements Function1 {
    public final SeriesVideoModelRepository repository;
    public final ObservableEmitter<VideoModelInfo> emitter;

    public ErrorEmitter(SeriesVideoModelRepository repository, ObservableEmitter<VideoModelInfo> emitter) {
        super(1);
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        TagLogger tLog = this.repository.logger;
        tLog.log(6, "loadVideoModel exception:" + e + " " + Log.getStackTraceString(e));
        ((io.reactivex.ObservableEmitter) this.emitter).onError(e);
        return Unit.INSTANCE;
    }
}
