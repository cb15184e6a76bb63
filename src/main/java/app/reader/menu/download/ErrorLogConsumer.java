/*
 * RxJava error consumer, shared through one static instance, that logs each throwable's string
 * form under the "BookGoDetail" tag.
 */
package app.reader.menu.download;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable it) {
        LogUtils2.errorLogAlt("BookGoDetail", "error = " + it);
    }
}
