/*
 * Shared RxJava error handler that logs a throwable's toString, which includes its class name,
 * under the SingleBookWidget tag.
 */
package app.widget.singlebook;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable t) {
        LogUtils2.errorLog("SingleBookWidget", t.toString());
    }
}
