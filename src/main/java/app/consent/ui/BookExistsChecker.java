package app.consent.ui;

import app.account.AccountManager2;
import app.book.db.Book;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;
import x.a.a0_2;
import x.a.y_2;

public final class BookExistsChecker implements a0_2 {
    public final String key;

    @Override
    public final void a(y_2 emitter) {
        Boolean isExists;
        Book bookEntity = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.key);
        // A missing book emits false; otherwise the value comes from its update status and serial
        // counts.
        if (bookEntity != null) {
            isExists = AppUtilsKt.isUpdateNewer(bookEntity.updateStatus, bookEntity.lastSerialCount, bookEntity.serialCount);
        } else {
            isExists = false;
        }
        ((x.a.g0.e.f.a.a_2) emitter).b(isExists);
    }

    public BookExistsChecker(String key) {
        this.key = key;
    }
}
