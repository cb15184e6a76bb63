/*
 * Stateless RxJava Consumer whose accept discards its argument; the shared INSTANCE serves every
 * subscriber.
 */
package app.reader.menu.download;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    // Errors are ignored.
    @Override
    public void accept(Object obj) {
    }
}
