/*
 * Reports a failed book-info request to the NetworkQualityTracer as an unsuccessful result
 * carrying the throwable. The error is not rethrown, so it ends here.
 */
package app.audio.manager;

import app.trace.scene.NetworkQualityTracer;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class BookInfoErrorConsumer implements Consumer<Throwable> {
    public final NetworkQualityTracer tracer;

    public BookInfoErrorConsumer(NetworkQualityTracer networkQualityTracer) {
        this.tracer = networkQualityTracer;
    }

    @Override
    public void accept(Throwable t) throws JSONException {
        NetworkQualityTracer.reportResult(this.tracer, false, t, 0, 4);
    }
}
