/*
 * In its onEmpty callback, preloads content for the history books at the given positions. For each
 * position inside the list, it looks up the book in the local database for the current user and
 * acts only when the book lacks its latest catalog. A novel not yet downloaded is queued for a
 * book download, and a comic has its next chapter preloaded. The number of comics handled is
 * capped by the history book size from the comic_preload_36516 config.
 */
package app.anim.margin;

import app.util2.AppUtils;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.account.AccountManager2;
import app.book.db.Book;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ContinueReadConfig;
import app.book.model.BookCategory;
import app.comic.reader.ComicEntryType;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.pages.library.history.BookHistoryListView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预加载所给位置书籍的章节, 仅在无最新目录时处理
 */
public final class PreloadChaptersTask extends FallbackObserver<String> {
    public final Integer[] positions;
    public final List<BookHistoryItem> items;
    public final BookHistoryListView listView;

    public PreloadChaptersTask(Integer[] positions, List<BookHistoryItem> items, BookHistoryListView listView, String taskName) {
        super(taskName);
        this.positions = positions;
        this.items = items;
        this.listView = listView;
    }

    @Override
    public void onEmpty() {
        // A ContinueReadConfig default is supplied for when the key has no value.
        Object config = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7));
        Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
        int limit = ((ContinueReadConfig) config).getHistoryBookSize();
        int count = 0;
        for (int pos : positions) {
            // Positions at or past the end of the list are skipped, e.g. position 5 with 5 items.
            if (items.size() > pos) {
                BookHistoryItem item = items.get(pos);
                String bookId = item.bookId;
                String userId = AccountManager2.getInstance().getUserIdString();
                Book book = DBManager.queryBook(userId, bookId);
                boolean hasLatestCatalog = book != null && book.hasLatestCatalog;
                LogUtils2.infoLogAlt("BookDownload", AppUtils.concatBoolean("book history checkPreloadChapter hasLatestCatalog=", hasLatestCatalog));
                if (!hasLatestCatalog) {
                    // A book missing from the database is treated as a novel with no latest
                    // catalog.
                    int category = book != null ? book.genre : BookCategory.NOVEL.getValue();
                    if (category == BookCategory.COMIC.getValue()) {
                        // Only comics count against the limit. With a limit of 2, the third comic
                        // found and later ones are skipped, while novels are never capped.
                        if (count >= limit) {
                            continue;
                        }
                        count++;
                    }
                    // A novel the list already reports as downloaded is left alone, and categories
                    // other than novel and comic do nothing.
                    if (category == BookCategory.NOVEL.getValue() && !listView.checkDownloadStatus(bookId, category)) {
                        ServiceLocator.getService(IBookDownload.class).downloadBook(bookId, item.isDownloaded, false, new ReadHistoryMarker());
                    } else if (category == BookCategory.COMIC.getValue()) {
                        IComic comic = ServiceLocator.getService(IComic.class);
                        // The picture size is read from the config twice and passed as both size
                        // arguments.
                        Object firstConfig = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7));
                        Intrinsics.checkNotNullExpressionValue(firstConfig, "getABValue(CONFIG_KEY, getDefault())");
                        int preloadPicSize = ((ContinueReadConfig) firstConfig).getPreloadPicSize();
                        Object secondConfig = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7));
                        Intrinsics.checkNotNullExpressionValue(secondConfig, "getABValue(CONFIG_KEY, getDefault())");
                        comic.preloadNextChapter(bookId, item.isDownloaded, preloadPicSize, ((ContinueReadConfig) secondConfig).getPreloadPicSize(), ComicEntryType.TYPE_HISTORY);
                    }
                }
            }
        }
    }
}
