/*
 * When subscribed, removes the given search record from the signed-in user's database through
 * deleteRecords and then emits true; the record is fixed at construction, so each emitter serves
 * one record.
 */
package app.book.source;

import app.account.AccountManager2;
import app.book.db.SearchRecord;

import com.fenrivel.novel.db.DBManager;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class SaveHistoryEmitter<T> implements SingleOnSubscribe<Boolean> {
        public final SearchRecord record;
        public SaveHistoryEmitter(SearchRecord searchRecord) {
            this.record = searchRecord;
        }
        @Override
        public final void subscribe(SingleEmitter<Boolean> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "it");
            String userId = AccountManager2.getInstance().getUserIdString();
            // The database is looked up by the current user id at subscribe time, not when the
            // emitter is built.
            DBManager.Companion.getDatabase(userId).searchRecordDao().deleteRecords(this.record);
            Boolean bool = Boolean.TRUE;
            ((io.reactivex.SingleEmitter) emitter).onSuccess(bool);
        }
    }
