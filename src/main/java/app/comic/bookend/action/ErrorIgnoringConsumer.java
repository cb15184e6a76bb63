/*
 * An RxJava error consumer that discards every Throwable; the shared INSTANCE can serve as any
 * error handler.
 */
package app.comic.bookend.action;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public void accept(Throwable it) {
        // errors are deliberately ignored
    }
}
