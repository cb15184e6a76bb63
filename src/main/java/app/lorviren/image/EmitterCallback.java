package app.lorviren.image;

import io.reactivex.SingleEmitter;

/**
 * The ImageCallback that BitmapDecodeConsumer and ErrorConsumer hand the decoded bitmap or the
 * error to: it holds the emitter of the Single that waits for the image.
 */
public final class EmitterCallback implements ImageCallback {
    public final SingleEmitter<?> val$a;

    public EmitterCallback(SingleEmitter<?> emitter) {
        this.val$a = emitter;
    }
}
