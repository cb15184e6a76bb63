/*
 * Builds a BookDetailData for a book from its ApiBookInfo and from local state when the Single is
 * subscribed, then emits it through onSuccess. It first picks the book id to look up and blocks on
 * the bookshelf check. It then picks the comic or summary subtype and fills in a serial count,
 * taken from the API or from the cached catalog. Finally it compares against the stored Book to
 * decide isPreview. The blocking calls run on whichever thread subscribes.
 */
package app.book.data;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookdetail.data.BookDetailData;
import app.bookdetail.data.BookDetailSummary;
import app.bookdetail.data.BookDetailWithEntries;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailEmitter<T> implements SingleOnSubscribe<BookDetailData> {
    public final ApiBookInfo $bookInfo;
    public final String $novelBookId;
    public final BookDataRepository $pageProvider;

    public BookDetailEmitter(ApiBookInfo apiBookInfo, String novelBookId, BookDataRepository bookDataRepository) {
        this.$bookInfo = apiBookInfo;
        this.$novelBookId = novelBookId;
        this.$pageProvider = bookDataRepository;
    }

    @Override
    public final void subscribe(SingleEmitter<BookDetailData> it) {
        BookDetailData bookDetailData;
        // Genre is compared as a string; when it equals LIVE_AUDIO's value, the shelf, catalog and
        // DB lookups all use relatedNovelBookid instead of $novelBookId.
        String relatedNovelBookId = Intrinsics.areEqual(this.$bookInfo.genre, String.valueOf(BookCategory.LIVE_AUDIO.getValue())) ? this.$bookInfo.relatedNovelBookid : this.$novelBookId;
        BookShelfManager bookShelfManager = BookShelfManager.getInstance();
        BookKind parseReadMode = AppUtilsKt.parseReadMode(this.$bookInfo.bookType);
        // blockingGet holds the subscribing thread until the shelf check completes.
        boolean isInLocalBookShelf = bookShelfManager.isInLocalBookShelf(relatedNovelBookId, parseReadMode).blockingGet();
        if (Intrinsics.areEqual(this.$bookInfo.genre, String.valueOf(BookCategory.COMIC.getValue()))) {
            bookDetailData = new BookDetailWithEntries();
        } else {
            bookDetailData = new BookDetailSummary();
        }
        ApiBookInfo apiBookInfo = this.$bookInfo;
        BookDataRepository bookDataRepository = this.$pageProvider;
        // Counts of zero or below are dropped to null so the cached catalog size is used instead:
        // "12" stays 12, while "0" becomes the number of cached catalog entries for the resolved
        // id.
        Integer decimal = AppUtils.parseIntOr(apiBookInfo.serialCount, -1);
        if (!(decimal.intValue() > 0)) {
            decimal = null;
        }
        // The count is written back into the ApiBookInfo object itself, so whoever else holds
        // $bookInfo sees the replaced value.
        apiBookInfo.serialCount = String.valueOf(decimal != null ? decimal.intValue() : bookDataRepository.loadCatalogCache(relatedNovelBookId).size());
        bookDetailData.bookInfo = apiBookInfo;
        DBManager.Companion dbAccessor = DBManager.Companion;
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        Book queryBook = dbAccessor.queryBook(AccountManager2.getInstance().getUserIdString(), relatedNovelBookId);
        if (queryBook != null) {
            // isPreview is only set when the current user's DB has this book; otherwise it keeps
            // the new object's default.
            bookDetailData.isPreview = AppUtilsKt.isUpdateNewer(apiBookInfo.updateStatus, queryBook.lastSerialCount, apiBookInfo.serialCount);
        }
        bookDetailData.isLoaded = isInLocalBookShelf;
        // On this path TTS availability is always LanguageNotSupported, whereas BookDetailMapper
        // copies it from the response.
        bookDetailData.ttsAvailability = TtsAvailability.LanguageNotSupported;
        ((io.reactivex.SingleEmitter) it).onSuccess(bookDetailData);
    }
}
