package app.lorviren.image;

import app.share.util.ShareUtils.BitmapOnSubscribe.EmitterCallback;
import x.a.f0.Consumer;
import x.a.g0.e.f.a.a_2;

/**
 * Forwards an upstream error to the callback's emitter; with a null callback the error is dropped.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ImageCallback callback;

    public ErrorConsumer(ImageCallback imageCallback) {
        this.callback = imageCallback;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ImageCallback imageCallback = this.callback;
        if (imageCallback != null) {
            ((a_2) ((EmitterCallback) imageCallback).val$a).a(th);
        }
    }
}
