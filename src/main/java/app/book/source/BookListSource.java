/*
 * Emits one list per subscription and then completes: a new list holding the repository's
 * historyCache entries, after AppUtils.removeMatching is run on it with EmptyBookListCheck as the
 * predicate.
 */
package app.book.source;

import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class BookListSource<T> implements ObservableOnSubscribe {
    public final SearchRepository state;

    @Override
    public final void subscribe(ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Removal below acts on this new list, not on historyCache; the cells inside are the same
        // objects the cache holds.
        List bookList = new ArrayList();
        if (!MonitorUtils.isEmptyCollection(state.historyCache)) {
            bookList.addAll(state.historyCache);
        }
        AppUtils.removeMatching(bookList, EmptyBookListCheck.INSTANCE);
        io.reactivex.ObservableEmitter createEmitter2 = it;
        createEmitter2.onNext(bookList);
        createEmitter2.onComplete();
    }

    public BookListSource(SearchRepository repository) {
        this.state = repository;
    }
}
