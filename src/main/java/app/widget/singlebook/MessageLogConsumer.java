/*
 * Shared RxJava error handler that logs only the throwable's message, which can be null, under the
 * SingleBookWidget tag.
 */
package app.widget.singlebook;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class MessageLogConsumer<T> implements Consumer<Throwable> {
    public static final MessageLogConsumer INSTANCE = new MessageLogConsumer<>();

    @Override
    public void accept(Throwable t) {
        LogUtils2.errorLog("SingleBookWidget", t.getMessage());
    }
}
