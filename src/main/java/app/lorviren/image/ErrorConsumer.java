/*
 * Forwards an Rx error to the emitter held by the callback, cast to EmitterCallback; with a null
 * callback the error is dropped.
 */
package app.lorviren.image;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final ImageCallback callback;

    public ErrorConsumer(ImageCallback imageCallback) {
        this.callback = imageCallback;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ImageCallback imageCallback = this.callback;
        if (imageCallback != null) {
            ((SingleEmitter) ((EmitterCallback) imageCallback).val$a).onError(th);
        }
    }
}
