/*
 * RxJava flatMapCompletable step that adds one book to the signed-in user's shelf as a READ entry.
 * The entry is built from the book id and, when present, the book's name and thumbnail. The shelf
 * call is waited on with blockingAwait, so it runs on whatever scheduler the chain subscribes on.
 * Any error it raises is rethrown into the chain. Only after it completes is an empty Completable
 * returned.
 */
package app.reader.menu.download;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import app.account.AccountManager2;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.settings.ssconfig.AppUtilsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookshelfAddFunction<T, R> implements Function<Object, Object> {
    public final String bookId;
    public final ApiBookInfo bookInfo;

    public BookshelfAddFunction(String str, ApiBookInfo apiBookInfo) {
        bookId = str;
        bookInfo = apiBookInfo;
    }

    @Override
    public Object apply(Object it) {
        // The Boolean's value is never read; a null item makes checkNotNullParameter throw.
        Boolean it2 = (Boolean) it;
        if (it2 == null) {
            Intrinsics.checkNotNullParameter(it2, "it");
            throw null;
        }
        // A null bookInfo leaves both name and thumbnail null in the draft.
        BookHistoryDraft bookHistoryDraft = new BookHistoryDraft(bookId, BookKind.READ, bookInfo != null ? bookInfo.name : null, bookInfo != null ? bookInfo.thumbUrl : null);
        BookShelfManager shelfCompanion = BookShelfManager.INSTANCE;
        BookShelfManager shelfManager = BookShelfManager.getInstance();
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        shelfManager.addToShelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(bookHistoryDraft)).blockingAwait();
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
