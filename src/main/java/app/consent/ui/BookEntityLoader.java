/*
 * Rx Single source that, on each subscribe, queries the database for the book stored under the
 * current user's id and this key, then emits the lookup result.
 */
package app.consent.ui;

import app.account.AccountManager2;
import app.book.db.Book;
import com.fenrivel.novel.db.DBManager;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class BookEntityLoader implements SingleOnSubscribe {
    public final String key;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Book bookEntity = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.key);
        emitter.onSuccess(bookEntity);
    }

    public BookEntityLoader(String key) {
        this.key = key;
    }
}
