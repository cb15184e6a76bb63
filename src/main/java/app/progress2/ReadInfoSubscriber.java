/*
 * Emits, as a Single, the progress rows that query(0) returns from the current account's database.
 * The user id is looked up again on each subscription, so every subscription reads the database of
 * whichever account is active at that moment.
 */
package app.progress2;

import app.account.AccountManager2;
import app.book.db.BookProgress;

import com.fenrivel.novel.db.DBManager;

import java.util.List;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ReadInfoSubscriber<T> implements SingleOnSubscribe<List<? extends BookProgress>> {
    public static final ReadInfoSubscriber INSTANCE = new ReadInfoSubscriber();

    @Override
    public final void subscribe(SingleEmitter<List<? extends BookProgress>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads the current user's database. A null query result is replaced with EmptyList.INSTANCE, so the
        // emitted value is never null.
        List result = DBManager.Companion.getDatabase(AccountManager2.getInstance().getUserIdString()).progressDao().query(0);
        if (result == null) {
            result = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        ((io.reactivex.SingleEmitter) it).onSuccess(result);
    }
}
