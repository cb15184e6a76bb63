package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so a single shared INSTANCE is enough. Passing any error consumer stops RxJava from
 * treating the error as unhandled.
 */
public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    // Errors from loading the local bookshelf are ignored.
    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
    }
}
