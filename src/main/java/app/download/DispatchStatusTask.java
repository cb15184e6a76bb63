package app.download;

import app.reader.download.DownloadLogger;
import app.rx.main.FallbackObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds status, total, finished and progress as they were when created, so listeners receive those
 * values even if the request changes later. Only listeners that matchesBook accepts for the book
 * are called.
 */
public final class DispatchStatusTask extends FallbackObserver<String> {

    public final int status;
    public final DownloadRequest request;

    public final BookDownloaderBase downloader;
    public final int finishedSize;
    public final int progress;
    public final int totalSize;

    public DispatchStatusTask(BookDownloaderBase bookDownloaderBase, DownloadRequest downloadRequest, int i2, int i3, int i4, int i5) {
        super("dispatchDownloadStatus");
        this.downloader = bookDownloaderBase;
        this.request = downloadRequest;
        this.status = i2;
        this.totalSize = i3;
        this.finishedSize = i4;
        this.progress = i5;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        DownloadRequest downloadRequest = this.request;
        int i2 = this.status;
        int i3 = this.totalSize;
        int i4 = this.finishedSize;
        int i5 = this.progress;
        for (DownloadLogger downloadLogger : bookDownloaderBase.listeners) {
            Intrinsics.checkNotNullExpressionValue(downloadLogger, "listener");
            if (BookDownloaderBase.matchesBook(bookDownloaderBase, downloadLogger, downloadRequest.bookId)) {
                // Argument order is status, request type, book id, total, finished, progress.
                downloadLogger.logEvent(i2, downloadRequest.requestType, downloadRequest.bookId, i3, i4, i5);
            }
        }
    }
}
