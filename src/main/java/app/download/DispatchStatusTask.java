/*
 * Carries one status update from notifyStatus to the listeners: onEmpty calls logEvent with the
 * status code, request type, book id, total, finished and percent for each listener that
 * matchesBook accepts.
 */
package app.download;

import app.reader.download.DownloadLogger;
import app.rx.main.FallbackObserver;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchStatusTask extends FallbackObserver<String> {

    public final int status;
    public final DownloadRequest request;

    public final BookDownloaderBase downloader;
    public final int finishedSize;
    public final int progress;
    public final int totalSize;

    /**
     * Values are captured when notifyStatus runs, so listeners get the same numbers that were
     * logged and stored, even though delivery happens later on the main thread.
     */
    public DispatchStatusTask(BookDownloaderBase downloader, DownloadRequest request, int status, int totalSize, int finishedSize, int progress) {
        super("dispatchDownloadStatus");
        this.downloader = downloader;
        this.request = request;
        this.status = status;
        this.totalSize = totalSize;
        this.finishedSize = finishedSize;
        this.progress = progress;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        DownloadRequest downloadRequest = this.request;
        int statusCode = this.status;
        int total = this.totalSize;
        int finished = this.finishedSize;
        int percent = this.progress;
        for (DownloadLogger downloadLogger : bookDownloaderBase.listeners) {
            Intrinsics.checkNotNullExpressionValue(downloadLogger, "listener");
            if (BookDownloaderBase.matchesBook(bookDownloaderBase, downloadLogger, downloadRequest.bookId)) {
                downloadLogger.logEvent(statusCode, downloadRequest.requestType, downloadRequest.bookId, total, finished, percent);
            }
        }
    }
}
