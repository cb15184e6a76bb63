/*
 * Starts at most one comic-chapter preload and at most one novel-chapter preload per instance,
 * each guarded by its own public flag that is set before the work is handed off and never reset
 * here. Comic preloading reads a decode setting from remote config and passes it to the comic
 * service. Novel preloading queues a task on the shared executor whose onEmpty callback hands the
 * book to AppUtils.downloadBook with a BookReadMarker listener.
 */
package app.book.detail.preload;

import app.account.AccountManager2;
import app.book.db.Book;
import app.comic.reader.ComicEntryType;
import app.config.model.AndroidCacheConfig;
import app.network.intercept.NetworkManager;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comic.IComic;

public final class BookDetailPreloader {
    public boolean chapterPreloaded;
    public boolean comicPreloaded;

    /**
     * 预加载漫画章节。
     *
     * @return 是否实际预加载了漫画章节
     */
    public boolean preloadComic(String bookId, boolean preloadLatestChapter) {
        // A repeat call returns false, so the comic service is asked only once per instance.
        if (comicPreloaded) {
            return false;
        }
        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            return false;
        }
        // The flag is set only after the network check passes, so a call made while offline can
        // still trigger the preload later.
        comicPreloaded = true;

        // 默认配置：掩码 31 表示全部参数取默认值
        int enableDecode = SsConfigManager.getValue(
                "comic_bitmap_v380",
                new AndroidCacheConfig(0, 0, 0, false, false, 31)).getEnableDetailDecodeSize();
        ServiceLocator.get(IComic.class).preloadNextChapter(bookId, preloadLatestChapter, 5, enableDecode, ComicEntryType.TYPE_DETAIL);
        return true;
    }

    /**
     * 预加载小说章节。
     *
     * @return 是否实际触发了章节预加载
     */
    public boolean preloadChapters(String bookId, boolean needDownload, boolean addBookShelf) {
        // Same once-only guard as the comic path, kept in a separate flag so each preload runs
        // independently.
        if (chapterPreloaded) {
            return false;
        }
        // A disabled network config or a book being added to the shelf skips the preload and
        // leaves chapterPreloaded false, so a later call may still succeed.
        if (!NetworkManager.getInstance().getNetworkConfig(BaseApplication.getAppContext()).enabled || addBookShelf) {
            return false;
        }
        chapterPreloaded = true;
        TaskCenterProxy.Holder.INSTANCE.executor.execute(new ChapterPreloadTask(bookId, needDownload, this, "BookDetailPreload-tryPreloadChapterV2"));
        return true;
    }

    /**
     * Keeps the book id and download choice so that the callback, which runs later on the
     * executor, can act without the caller.
     */
    private static final class ChapterPreloadTask extends FallbackObserver<String> {
        private final String bookId;
        private final boolean needDownload;
        private final BookDetailPreloader preloader;

        private ChapterPreloadTask(String bookId, boolean needDownload, BookDetailPreloader preloader, String name) {
            super(name);
            this.bookId = bookId;
            this.needDownload = needDownload;
            this.preloader = preloader;
        }

        @Override
        public void onEmpty() {
            String uid = AccountManager2.getInstance().getUserIdString();
            Book book = DBManager.Companion.queryBook(uid, bookId);
            // The download flag is true only when needDownload was requested and the stored book
            // exists without its latest catalog; a book missing from the database gives false.
            boolean needFlag = book != null && !book.hasLatestCatalog;
            // 掩码 4：第三个参数取默认值
            AppUtils.downloadBook(ServiceLocator.get(IBookDownload.class), bookId, needDownload && needFlag, false, new BookReadMarker(), 4, null);
        }
    }
}
