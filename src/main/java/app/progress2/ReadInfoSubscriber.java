package app.progress2;

import app.account.AccountManager2;
import app.book.db.BookProgress;

import com.fenrivel.novel.db.DBManager;

import java.util.List;

import x.a.a0_2;
import x.a.y_2;

import z.s.n;
import z.x.c.k;

public final class ReadInfoSubscriber<T> implements a0_2<List<? extends BookProgress>> {
    public static final ReadInfoSubscriber INSTANCE = new ReadInfoSubscriber();

    @Override
    public final void a(y_2<List<? extends BookProgress>> it) {
        k.g(it, "it");
        // Reads the current user's database. A null query result is replaced with n.a_4, so the
        // emitted value is never null.
        List result = DBManager.Companion.getDatabase(AccountManager2.getInstance().getUserIdString()).progressDao().query(0);
        if (result == null) {
            result = n.a_4;
        }
        k.f(result, "result");
        ((x.a.g0.e.f.a.a_2) it).b(result);
    }
}
