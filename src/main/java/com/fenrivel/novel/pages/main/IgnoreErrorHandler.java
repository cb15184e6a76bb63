/*
 * Drops every throwable it receives, so a subscription such as the resume red-dot check can ignore
 * failures through the shared INSTANCE.
 */
package com.fenrivel.novel.pages.main;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorHandler<T> implements Consumer<Throwable> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
    }
}
