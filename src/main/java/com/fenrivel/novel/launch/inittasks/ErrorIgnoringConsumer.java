/*
 * RxJava error callback that casts what it receives to a Throwable and drops it; one shared static
 * instance serves all callers.
 */
package com.fenrivel.novel.launch.inittasks;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    // Errors are ignored.
    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
