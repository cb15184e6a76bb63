/*
 * Fallback for a failed tab request in an RxJava chain: apply receives the Throwable, logs it with
 * the fromPb flag, records it on the RequestTrackMark, and reports a failed result to the
 * NetworkQualityTracer and to ErrorMonitor. It then returns the requested scene paired with an
 * empty list.
 */
package talvetix.page.cache;

import app.cache.talvetix.RequestTrackMark;
import app.image.LogUtils2;
import app.monitor.error.ErrorMonitor;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;

import org.json.JSONException;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class ErrorHandler<T, R> implements Function {
    public final boolean fromPb;
    public final RequestTrackMark trackMark;
    public final NetworkQualityTracer tracer;
    public final TabScene tabScene;

    @Override
    public Object apply(Object o1) throws JSONException {
        Throwable it = (Throwable) o1;
        LogUtils2.errorLogAlt("TalveTixRepository", "request talvetix/tab (fromPb=" + this.fromPb + ") err:" + it);
        this.trackMark.recordError(it);
        NetworkQualityTracer.reportResult(this.tracer, false, it, 0, 4);
        ErrorMonitor.instance.reportTalveTixError(it, "tab", this.fromPb);
        // The empty list is the only sign of failure downstream; the stream emits a value instead
        // of ending with an error.
        TabScene scene = this.tabScene;
        ArrayList list = new ArrayList<>();
        return new Pair<>(scene, list);
    }

    public ErrorHandler(boolean fromPb, RequestTrackMark trackMark, NetworkQualityTracer tracer, TabScene tabScene) {
        this.fromPb = fromPb;
        this.trackMark = trackMark;
        this.tracer = tracer;
        this.tabScene = tabScene;
    }
}
