package app.book.source;

import app.account.AccountManager2;
import app.book.db.SearchRecord;

import com.fenrivel.novel.db.DBManager;

import x.a.a0_2;
import x.a.y_2;

import z.x.c.Intrinsics;

/**
 * Removes the given record from the history table of the user signed in at subscription time, then
 * emits true. Nothing is inserted.
 */
public final class SaveHistoryEmitter<T> implements a0_2<Boolean> {
        public final SearchRecord record;
        public SaveHistoryEmitter(SearchRecord searchRecord) {
            this.record = searchRecord;
        }
        @Override
        public final void a(y_2<Boolean> emitter) {
            Intrinsics.g(emitter, "it");
            String userId = AccountManager2.getInstance().getUserIdString();
            DBManager.Companion.getDatabase(userId).searchRecordDao().delete(this.record);
            Boolean bool = Boolean.TRUE;
            ((x.a.g0.e.f.a.a_2) emitter).b(bool);
        }
    }
