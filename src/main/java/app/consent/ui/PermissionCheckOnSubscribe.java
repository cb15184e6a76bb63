package app.consent.ui;

import app.book.db.Book;
import app.settings.ssconfig.AppUtilsKt;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits whether the book with the given id has new chapters since it was stored (a database read:
 * subscribe on a worker thread). A null id emits false.
 */
public final class PermissionCheckOnSubscribe implements SingleOnSubscribe<Boolean> {
    private final String bookId;

    public PermissionCheckOnSubscribe(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        emitter.onSuccess(AppUtilsKt.hasBookUpdate(bookId == null ? null : new Book(bookId)));
    }
}
