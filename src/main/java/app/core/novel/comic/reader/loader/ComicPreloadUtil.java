package app.core.novel.comic.reader.loader;

import app.comic.page.loader.ComicPreloader;
import app.comic.reader.ComicEntryType;
import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * The comic preloader (app.comic.page.loader.ComicPreloader) under the name the comic module
 * calls it by.
 */
public final class ComicPreloadUtil {
    public static final ComicPreloadUtil instance = new ComicPreloadUtil();
    /** ComicPreloader's two preload threads. */
    public static final ThreadPoolExecutor executor = ComicPreloader.instance.getPreloadExecutor();
    /** The running catalog-to-next-chapter preload; a new one replaces it. */
    public static Disposable preloadDisposable;

    /**
     * The catalog of the book: useNetWorkFirst skips the memory and disk caches, useCacheFirst
     * skips the network.
     */
    public Single<Map<String, ComicCatalog>> getComicCatalogs(String bookId, boolean useNetWorkFirst, boolean useCacheFirst) {
        return ComicPreloader.instance.fetchCatalog(bookId, useNetWorkFirst, useCacheFirst);
    }

    /** ComicPreloader.PreloadTask: preloads the pages around the saved reading position. */
    public static final class PreloadTask implements Runnable {
        private final ComicPreloader.PreloadTask task;

        public PreloadTask(String bookId, boolean forceRequestCatalog, int downloadCount, int decodeCount, ComicEntryType preloadFromType) {
            this.task = new ComicPreloader.PreloadTask(bookId, forceRequestCatalog, downloadCount, decodeCount, preloadFromType);
        }

        @Override
        public void run() {
            task.run();
        }
    }
}
