/*
 * Pairs a reading-progress record with the stored book for the item being shown. The book is
 * looked up for the signed-in user by the item model's book id. The pair is returned only when the
 * progress carries a non-empty book id and the lookup finds a book; otherwise the result is null.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.db.DBManager;

import io.reactivex.functions.Function;

import kotlin.Pair;
import app.account.AccountManager2;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.ItemDataModel;

public final class BookPairMapper implements Function<BookProgress, Pair<? extends BookProgress, ? extends Book>> {
    public final ItemDataModel $settings;

    public BookPairMapper(ItemDataModel itemDataModel) {
        this.$settings = itemDataModel;
    }

    @Override // io.reactivex.functions.Function
    public Pair<? extends BookProgress, ? extends Book> apply(BookProgress bookProgress) {
        boolean emptyBookId;
        DBManager.Companion companion = DBManager.Companion;
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        // The lookup key is the item model's book id, not the progress record's. The user id
        // limits the query to the current account.
        Book queryBook = companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.$settings.bookId);
        String bookId = bookProgress.bookId;
        // An empty progress book id counts as no progress, even when the lookup found a book.
        if (bookId.length() == 0) {
            emptyBookId = true;
        } else {
            emptyBookId = false;
        }
        if (!emptyBookId && queryBook != null) {
            return new Pair<>(bookProgress, queryBook);
        }
        return null;
    }
}
