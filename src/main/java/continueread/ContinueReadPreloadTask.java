/*
 * Runs when its observable completes empty and decides what to preload for the book being
 * continued. It looks up the current user's stored Book. For a comic-genre book, it asks the
 * IComic service to preload the next chapter when the comic_preload_36516 config is enabled. For
 * any other book that lacks the latest catalog, it starts a book download with a
 * ContinueReadCatalogMarker, which sets that flag when the download succeeds.
 */
package continueread;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.model.BookCategory;
import app.comic.reader.ComicEntryType;
import app.config.model.ContinueReadConfig;
import app.continueread.model.ContinueReadingModel;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.feature.continueread.ContinueReadImpl;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadPreloadTask extends FallbackObserver<String> {
    public final String bookId;
    public final ContinueReadImpl continueRead;
    public final ContinueReadingModel options;
    public ContinueReadPreloadTask(String bookId, ContinueReadImpl continueReadImpl, ContinueReadingModel continueReadingModel, String taskName) {
        super(taskName);
        this.bookId = bookId;
        this.continueRead = continueReadImpl;
        this.options = continueReadingModel;
    }

    @Override
    public void onEmpty() {
        AccountManager2 accountManager2=  AccountManager2.INSTANCE;
        String userIdStr = AccountManager2.getInstance().getUserIdString();
        Book book = DBManager.Companion.queryBook(userIdStr, this.bookId);
        // A book missing from the database yields false here, so it is not sent to the comic
        // branch and it does go to the download branch below.
        boolean hasLatestCatalog = book != null ? book.hasLatestCatalog : false;
        LogUtils2.infoLogAlt("BookDownload", "continueRead checkPreloadChapter hasLatestCatalog=" + hasLatestCatalog);
        if (book != null && book.genre == BookCategory.COMIC.getValue()) {
            // Comic preloading depends only on the config's enable flag. When it is off, a comic
            // gets no preload and also skips the catalog download, because the else-if below is
            // not reached.
            ContinueReadConfig continueReadConfig = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(
                    false, 0, 0, 7));
            Intrinsics.checkNotNullExpressionValue(continueReadConfig, "getABValue(CONFIG_KEY, getDefault())");
            if (continueReadConfig.getEnable()) {
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                // The same config key is read again below for each value used, each time with a
                // fresh default object.
                IComic companion = ServiceLocator.getService(IComic.class);

                String comicId = this.bookId;
                ContinueReadConfig continueReadConfig2 = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(
                        false, 0, 0, 7));
                Intrinsics.checkNotNullExpressionValue(continueReadConfig2, "getABValue(CONFIG_KEY, getDefault())");
                int preloadPicSize = continueReadConfig2.getPreloadPicSize();
                ContinueReadConfig continueReadConfig3 = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(
                        false, 0, 0, 7));
                Intrinsics.checkNotNullExpressionValue(continueReadConfig3, "getABValue(CONFIG_KEY, getDefault())");
                // The third and fourth arguments both come from getPreloadPicSize, taken from two
                // separate reads of the same key.
                companion.preloadNextChapter(comicId, false, preloadPicSize, continueReadConfig3.getPreloadPicSize(), ComicEntryType.TYPE_CONTINUE);
            }
        } else if (!hasLatestCatalog) {
            ContinueReadImpl continueReadImpl = this.continueRead;
            String downloadBookId = this.bookId;
            // hasUpdate from the continue-reading model is passed on to the download call
            // unchanged.
            boolean hasUpdate = this.options.hasUpdate;
            Objects.requireNonNull(continueReadImpl);
            ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
            // On success the catalog marker sets hasLatestCatalog, so later runs for this book
            // skip this branch. A failed download leaves the flag false, so the download is tried
            // again next time.
            AppUtils.downloadBook(ServiceLocator.getService(IBookDownload.class), downloadBookId, hasUpdate, false, new ContinueReadCatalogMarker(), 4, null);
        }
    }
}
