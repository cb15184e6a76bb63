package app.book.source;

import app.account.AccountManager2;

import com.fenrivel.novel.db.DBManager;

import x.a.a0_2;
import x.a.y_2;

import z.x.c.Intrinsics;

/**
 * Deletes every search record of the user signed in at subscription time, then emits true.
 */
public final class ClearHistoryEmitter<T> implements a0_2<Boolean> {
    public static final ClearHistoryEmitter INSTANCE = new ClearHistoryEmitter();

    @Override
    public final void a(y_2<Boolean> emitter) {
        Intrinsics.g(emitter, "it");
        String userId = AccountManager2.getInstance().getUserIdString();
        DBManager.Companion.getDatabase(userId).searchRecordDao().deleteAll();
        Boolean bool = Boolean.TRUE;
        ((x.a.g0.e.f.a.a_2)emitter).b(bool);
    }
}
