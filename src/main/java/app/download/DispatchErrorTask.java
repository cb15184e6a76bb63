/*
 * Delivers a download error to listeners: onEmpty passes the request type, book id and throwable
 * to logError of each listener whose tags match the request's book, as decided by matchesBook.
 */
package app.download;

import app.reader.download.DownloadLogger;
import app.rx.main.FallbackObserver;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchErrorTask extends FallbackObserver<String> {

    public final BookDownloaderBase downloader;

    public final DownloadRequest request;
    public final Throwable error;

    public DispatchErrorTask(BookDownloaderBase bookDownloaderBase, DownloadRequest downloadRequest, Throwable th) {
        super("dispatchDownloadErr");
        this.downloader = bookDownloaderBase;
        this.request = downloadRequest;
        this.error = th;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        DownloadRequest downloadRequest = this.request;
        Throwable th = this.error;
        // The listener list is copy-on-write, so this loop is unaffected by listener changes made
        // while it runs.
        for (DownloadLogger downloadLogger : bookDownloaderBase.listeners) {
            Intrinsics.checkNotNullExpressionValue(downloadLogger, "listener");
            if (BookDownloaderBase.matchesBook(bookDownloaderBase, downloadLogger, downloadRequest.bookId)) {
                downloadLogger.logError(downloadRequest.requestType, downloadRequest.bookId, th);
            }
        }
    }
}
