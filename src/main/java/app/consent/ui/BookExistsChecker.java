/*
 * Rx Single source that, on each subscribe, looks up the current user's stored book for this key.
 * It emits what isUpdateNewer reports from the book's update status, last serial count and current
 * serial count.
 */
package app.consent.ui;

import app.account.AccountManager2;
import app.book.db.Book;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class BookExistsChecker implements SingleOnSubscribe {
    public final String key;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Boolean isExists;
        Book bookEntity = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.key);
        if (bookEntity != null) {
            isExists = AppUtilsKt.isUpdateNewer(bookEntity.updateStatus, bookEntity.lastSerialCount, bookEntity.serialCount);
        } else {
            // With no stored book for this user and key, the single emits false.
            isExists = false;
        }
        emitter.onSuccess(isExists);
    }

    public BookExistsChecker(String key) {
        this.key = key;
    }
}
