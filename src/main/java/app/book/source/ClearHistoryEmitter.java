/*
 * Wipes the search history of the signed-in account when subscribed: it opens the database keyed
 * by the current user id string, calls deleteAll on its search record DAO, and then emits true.
 */
package app.book.source;

import app.account.AccountManager2;

import com.fenrivel.novel.db.DBManager;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ClearHistoryEmitter<T> implements SingleOnSubscribe<Boolean> {
    public static final ClearHistoryEmitter INSTANCE = new ClearHistoryEmitter();

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        String userId = AccountManager2.getInstance().getUserIdString();
        DBManager.Companion.getDatabase(userId).searchRecordDao().deleteAll();
        Boolean bool = Boolean.TRUE;
        ((io.reactivex.SingleEmitter)emitter).onSuccess(bool);
    }
}
