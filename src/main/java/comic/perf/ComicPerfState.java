/*
 * Holds the performance state for one comic opening: the book id, entry time, cache flags, module
 * name, the reader client, and stage timestamps that ComicEnterReporter reads. Every timestamp
 * starts at -1, so any non-positive value means "not recorded". The constructor also creates two
 * objects. One is a fallback observer that stops the "comic_1_min_perform" scene when its onEmpty
 * fires. The other is a PagePreloadSession built from the same book id and entry time.
 */
package comic.perf;

import app.comic.ComicReader;
import app.comic.reader.preload.PagePreloadSession;
import app.rx.main.FallbackObserver;

public final class ComicPerfState {
    public final String bookId;
    public ComicReader client;
    public FallbackObserver<Object> comic1MinTask;
    public boolean catalogCacheEnabled;
    public long enterTime;
    public boolean fullCacheEnabled;
    public String moduleName;
    public PagePreloadSession preloader;
    public long syncTime;
    public long parseSyncStartTime;
    public long parseSyncEndTime;
    public long viewInitEndTime;
    public long prepareComicEndTime;
    public long prepareCatalogEndTime;
    public long prepareProgressEndTime;
    public long startLoadTime;
    public long loadingTaskStartTime;
    public long taskResultStartTime;
    public long taskResultEndTime;
    public long bindDataStartTime;
    public long bindDataEndTime;

    public ComicPerfState(String bookId, long enterTime) {
        this.comic1MinTask = new FallbackObserver<Object>("Comic1MinPerformTask") {
            @Override
            public void onEmpty() {
                // Reads client when the callback runs rather than at construction, because client
                // is assigned after construction; while it is still null, nothing is stopped.
                ComicReader comicReader = ComicPerfState.this.client;
                if (comicReader != null) {
                    ComicPerformanceMonitor.INSTANCE.stopScene("comic_1_min_perform", comicReader);
                }
            }
        };
        this.bookId = bookId;
        this.enterTime = enterTime;
        this.moduleName = "";
        // -1 is the "not recorded" marker, and ComicEnterReporter only sends values greater than
        // 0.
        this.syncTime = -1;
        this.parseSyncStartTime = -1;
        this.parseSyncEndTime = -1;
        this.viewInitEndTime = -1;
        this.prepareComicEndTime = -1;
        this.prepareCatalogEndTime = -1;
        this.prepareProgressEndTime = -1;
        this.startLoadTime = -1;
        this.loadingTaskStartTime = -1;
        this.taskResultStartTime = -1;
        this.taskResultEndTime = -1;
        this.bindDataStartTime = -1;
        this.bindDataEndTime = -1;
        this.preloader = new PagePreloadSession(bookId, enterTime);
    }
}
