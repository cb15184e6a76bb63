/*
 * A shared RxJava consumer that casts its argument to Throwable and discards it, so subscriptions
 * using it swallow errors.
 */
package com.fenrivel.novel.feature.bookreader;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object obj) {
        // Errors are ignored.
        Throwable throwable = (Throwable) obj;
    }
}
