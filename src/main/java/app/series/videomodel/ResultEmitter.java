/*
 * Success branch of a video model request: it records the video_model_request_end trace node and
 * emits the mapped VideoModelInfo when it is non-null. It then always completes the emitter, so a
 * null result ends the stream with no value.
 */
package app.series.videomodel;

import app.lorderex.layer.model.VideoModelInfo;
import app.shortvideo.play.trace.PlayChainTracer;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultEmitter extends Lambda implements Function1 {
    public final ObservableEmitter<VideoModelInfo> emitter;

    public ResultEmitter(ObservableEmitter<VideoModelInfo> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        VideoModelInfo result = (VideoModelInfo) obj;
        PlayChainTracer.Companion tracer = PlayChainTracer.Companion.NONE;
        PlayChainTracer.middleNodeTrace$default(PlayChainTracer.Companion.INSTANCE, "video_model_request_end", null, 2);
        if (result != null) {
            this.emitter.onNext(result);
        }
        this.emitter.onComplete();
        return Unit.INSTANCE;
    }
}
