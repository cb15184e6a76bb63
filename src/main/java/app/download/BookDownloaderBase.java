/*
 * Holds the state shared by downloader implementations: the configuration, the catalog service,
 * the status listeners and the download stats. Subclasses supply the storage and the start, query
 * and stop operations. Listener filtering by book id lives here and is used by the dispatch tasks.
 */
package app.download;

import app.reader.download.BookStorage;
import app.reader.download.DownloadLogger;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import reader.download.cache.CatalogRepositoryWrapper;
import reader.download.cache.DownloadStats;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BookDownloaderBase {
    public final IBookDownload.DownloaderConfig downloadConfig;

    /**
     * Must be assigned before getDownloadService is called, which otherwise throws.
     */
    public CatalogRepositoryWrapper downloadService;
    /**
     * Copy-on-write, so a dispatch task iterating on the main thread sees a fixed snapshot even if
     * the list changes meanwhile.
     */
    public final CopyOnWriteArrayList<DownloadLogger> listeners = new CopyOnWriteArrayList<>();
    public final DownloadStats stats = new DownloadStats();

    public BookDownloaderBase(IBookDownload.DownloaderConfig downloaderConfig) {
        Intrinsics.checkNotNullParameter(downloaderConfig, "downloadConfig");
        this.downloadConfig = downloaderConfig;
    }

    public abstract BookStorage getBookStorage();

    /** getBookStorage under the name the download callers use. */
    public final BookStorage getStore() {
        return getBookStorage();
    }

    // A listener without tags receives every book; otherwise only the books it lists
    public static final boolean matchesBook(BookDownloaderBase bookDownloaderBase, DownloadLogger downloadLogger, String bookId) {
        Objects.requireNonNull(bookDownloaderBase);
        String[] tags = downloadLogger.getTags();
        if (tags == null || tags.length == 0) {
            return true;
        }
        String[] currentTags = downloadLogger.getTags();
        if (currentTags != null && AppUtilsKt.containsElement(currentTags, bookId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the service, or throws Kotlin's UninitializedPropertyAccessException naming
     * mDownloadService when it was never set; the throw null after that call is never reached.
     */
    public final CatalogRepositoryWrapper getDownloadService() {
        CatalogRepositoryWrapper catalogRepositoryWrapper = this.downloadService;
        if (catalogRepositoryWrapper != null) {
            return catalogRepositoryWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDownloadService");
        throw null;
    }

    public abstract boolean isDownloading(String bookId, int requestType);

    public abstract boolean startDownload(DownloadRequest downloadRequest, boolean queueFirst);

    /** startDownload under the name the download entry calls it by. */
    public final boolean addRequest(DownloadRequest downloadRequest, boolean queueFirst) {
        return startDownload(downloadRequest, queueFirst);
    }

    /** isDownloading under the name the download entry calls it by. */
    public final boolean hasTask(String bookId, int requestType) {
        return isDownloading(bookId, requestType);
    }

    public abstract void stopDownloadFromType(int requestType);
}
