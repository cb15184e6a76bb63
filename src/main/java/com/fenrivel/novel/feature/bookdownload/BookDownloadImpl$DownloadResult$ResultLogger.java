/*
 * Shared singleton success consumer for the cache deletion after a finished download. It writes
 * the Integer result at debug level and does nothing else with it.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class BookDownloadImpl$DownloadResult$ResultLogger<T> implements Consumer<Integer> {
    public static final BookDownloadImpl$DownloadResult$ResultLogger INSTANCE = new BookDownloadImpl$DownloadResult$ResultLogger<>();

    @Override
    public void accept(Integer num) {
        LogUtils2.debugLog("ADMODULE-bookdownload", "BookDownloadImpl.onDownloadSucceed: result=" + num + " ");
    }
}
