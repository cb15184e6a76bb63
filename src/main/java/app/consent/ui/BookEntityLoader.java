package app.consent.ui;

import app.account.AccountManager2;
import app.book.db.Book;
import com.fenrivel.novel.db.DBManager;
import x.a.a0_2;
import x.a.y_2;

public final class BookEntityLoader implements a0_2 {
    public final String key;

    @Override
    public final void a(y_2 emitter) {
        // The lookup is keyed by the current user id plus this key; one value is emitted.
        Book bookEntity = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.key);
        ((x.a.g0.e.f.a.a_2) emitter).b(bookEntity);
    }

    public BookEntityLoader(String key) {
        this.key = key;
    }
}
