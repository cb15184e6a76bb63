/*
 * Maps a book progress record to a pair of that progress and the stored book for the item, looked
 * up by the current user's id and the item's book id; the result is null when either half is
 * missing.
 */
package app.talvetix.listeners;

import com.fenrivel.novel.db.DBManager;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.ItemDataModel;

import kotlin.Pair;
import io.reactivex.functions.Function;

public final class BookDbLookupFunction<T, R> implements Function {
    public final ItemDataModel $item;

    public BookDbLookupFunction(ItemDataModel itemDataModel) {
        this.$item = itemDataModel;
    }

    @Override
    public Object apply(Object obj) {
        BookProgress bookProgress = (BookProgress) obj;
        Book bookById = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.$item.bookId);
        CharSequence charSequence = bookProgress.bookId;
        // An empty progress book id discards the found book, which in turn makes the whole result
        // null below.
        if (charSequence.length() == 0) {
            bookById = null;
        }
        if (bookById == null) {
            bookProgress = null;
        }
        if (bookProgress != null) {
            return new Pair<>(bookProgress, bookById);
        }
        return null;
    }
}
