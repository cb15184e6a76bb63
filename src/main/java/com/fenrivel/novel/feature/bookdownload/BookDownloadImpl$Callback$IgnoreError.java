/*
 * Shared singleton error consumer that discards any Throwable, so the subscription's error never
 * reaches RxJava's global error handler.
 */
package com.fenrivel.novel.feature.bookdownload;

import io.reactivex.functions.Consumer;

public final class BookDownloadImpl$Callback$IgnoreError<T> implements Consumer<Throwable> {
    public static final BookDownloadImpl$Callback$IgnoreError INSTANCE = new BookDownloadImpl$Callback$IgnoreError<>();

    @Override
    public void accept(Throwable th) {
        // The failure is ignored.
    }
}
