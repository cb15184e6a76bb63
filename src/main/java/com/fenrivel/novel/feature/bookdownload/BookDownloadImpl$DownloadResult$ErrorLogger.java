/*
 * Shared singleton error consumer for the cache deletion that follows a successful download. It
 * logs the Throwable under the bookdownload tag instead of leaving it to RxJava's global handler.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class BookDownloadImpl$DownloadResult$ErrorLogger<T> implements Consumer<Throwable> {
    public static final BookDownloadImpl$DownloadResult$ErrorLogger INSTANCE = new BookDownloadImpl$DownloadResult$ErrorLogger<>();

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogThrowable("ADMODULE-bookdownload", "BookDownloadImpl.onDownloadSucceed: error ", th);
    }
}
