/*
 * Task that DownloadResult submits to the shared task executor when a download fails. In onEmpty
 * it looks up the ad dispatcher service, reads that service's cached download state for the book
 * and logs it. Any Throwable raised inside the lookup is caught and logged by its message only, so
 * nothing propagates from this callback.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.rx.main.FallbackObserver;
import app.image.LogUtils2;
import app.book.db.BookDownloadState;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;

import kotlin.jvm.internal.Reflection;

public final class BookDownloadImpl$DownloadResult$FailTask extends FallbackObserver<Integer> {
    public final String bookId;

    public BookDownloadImpl$DownloadResult$FailTask(String str) {
        // The string is the name handed to FallbackObserver for this task.
        super("onDownloadFail");
        this.bookId = str;
    }

    @Override
    public void onEmpty() {
        try {
            BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
            // With no dispatcher service the state is null, and only the info line is written.
            BookDownloadState cacheById = bookDownloadAdDispatcher != null ? bookDownloadAdDispatcher.getCacheById(this.bookId) : null;
            LogUtils2.infoLog("ADMODULE-bookdownload", "BookDownloadImpl.run: item=" + cacheById + " ");
            if (cacheById != null) {
                throw null;
            }
        } catch (Throwable th) {
            LogUtils2.errorLogAlt("ADMODULE-bookdownload", "BookDownloadImpl.run: " + th.getMessage() + " ");
        }
    }
}
