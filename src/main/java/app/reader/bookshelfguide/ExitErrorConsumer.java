/*
 * Adapts a CloseCallback to an RxJava Consumer: each accepted value is ignored, and its only
 * effect is to call onClose on the stored callback.
 */
package app.reader.bookshelfguide;

import io.reactivex.functions.Consumer;

public final class ExitErrorConsumer implements Consumer {
    final /* synthetic */ ExitRecommendHelper.CloseCallback $callback;

    public ExitErrorConsumer(ExitRecommendHelper.CloseCallback closeCallback) {
        this.$callback = closeCallback;
    }

    @Override
    public void accept(Object t) {
        this.$callback.onClose();
    }
}
