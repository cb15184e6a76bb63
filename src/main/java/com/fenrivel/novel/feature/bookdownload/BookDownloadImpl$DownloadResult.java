/*
 * Listener that executeDownload attaches to each whole-book request. On success it asks the ad
 * dispatcher service, when present, to delete the book's cached entry, and logs the outcome
 * through ResultLogger and ErrorLogger. On failure it hands the book id to a FailTask on the
 * shared task executor.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.reader.download.DownloadListener;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Reflection;

public final class BookDownloadImpl$DownloadResult implements DownloadListener {

    @Override
    public void onSuccess(String str) {
        LogUtils2.debugLog("ADMODULE-bookdownload", "BookDownloadImpl.onDownloadSucceed: bookId=" + str + " ");
        BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
        if (bookDownloadAdDispatcher != null) {
            // A missing service or a null Flowable means nothing is subscribed and the success is
            // only logged.
            Flowable deleteCache = bookDownloadAdDispatcher.deleteCache(str);
            if (deleteCache != null) {
                deleteCache.subscribe(BookDownloadImpl$DownloadResult$ResultLogger.INSTANCE, BookDownloadImpl$DownloadResult$ErrorLogger.INSTANCE);
            }
        }
    }

    @Override
    public void onError(String str, Throwable th) {
        LogUtils2.debugLog("ADMODULE-bookdownload", "BookDownloadImpl.onDownloadFail: bookId=" + str + " ");
        BookDownloadImpl$DownloadResult$FailTask failTask = new BookDownloadImpl$DownloadResult$FailTask(str);
        // Only the book id travels to the task; the Throwable argument is not passed on.
        TaskCenterProxy.Holder.INSTANCE.executor.submit(failTask);
    }
}
