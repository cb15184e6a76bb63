package app.series.videomodel;

import android.util.Log;

import app.lorderex.layer.model.VideoModelInfo;
import app.util.TagLogger;

import x.a.ObservableEmitter;
import x.a.g0.e.e.ObservableCreate;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Lambda;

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
        // The error path records no end trace; it only logs and hands the error on.
        Throwable e = (Throwable) obj;
        TagLogger tLog = this.repository.logger;
        tLog.log(6, "loadVideoModel exception:" + e + " " + Log.getStackTraceString(e));
        ((ObservableCreate.CreateEmitter) this.emitter).a(e);
        return Unit.INSTANCE;
    }
}
