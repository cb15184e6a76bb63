/*
 * Posted to the main thread by onPathsReady with the deleted book ids; it sets them as every
 * listener's tags, so matchesBook then lets those listeners receive events only for these books.
 */
package app.download;

import app.reader.download.DownloadLogger;
import app.rx.main.FallbackObserver;

public final class DispatchDeleteTask extends FallbackObserver<String> {

    public final String[] books;

    public final BookDownloaderBase downloader;

    public DispatchDeleteTask(BookDownloaderBase bookDownloaderBase, String[] strArr) {
        super("dispatchDeleteDownload");
        this.downloader = bookDownloaderBase;
        this.books = strArr;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        BookDownloaderBase bookDownloaderBase = this.downloader;
        String[] strArr = this.books;
        for (DownloadLogger downloadLogger : bookDownloaderBase.listeners) {
            downloadLogger.setTags(strArr);
        }
    }
}
