/*
 * Filter used on first load in requestDataFromServer. It drops an empty cached history list, so
 * the concatenation moves on to the history-with-progress load instead of finishing with nothing.
 */
package app.mine.continueread;

import app.book.history.entity.BookHistory;

import java.util.List;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements Predicate<List<? extends BookHistory>> {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override // io.reactivex.functions.Predicate
    public boolean test(List<? extends BookHistory> list) {
        List<? extends BookHistory> historyList = list;
        Intrinsics.checkNotNullParameter(historyList, "it");
        return (historyList.isEmpty() ^ true);
    }
}
