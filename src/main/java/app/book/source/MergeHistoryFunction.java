/*
 * Joins a history list and a second cell list, history first, and keeps a copy of the second list
 * in the repository: a leading HistoryData gets the repository's pendingHistoryItem, unselected,
 * as its pendingItem, and a non-empty second list replaces historyCache.
 */
package app.book.source;

import app.talvetix.cell.BaseCellModel;
import app.monitor.util.MonitorUtils;
import app.search.model.SearchDataItem;

import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class MergeHistoryFunction<T1, T2, R> implements BiFunction {
    public final SearchRepository repository;

    public MergeHistoryFunction(SearchRepository onHistory) {
        this.repository = onHistory;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        List<BaseCellModel> firstList = (List<BaseCellModel>)t1;
        List<BaseCellModel> secondList = (List<BaseCellModel>)t2;
        Intrinsics.checkNotNullParameter(firstList, "t1");
        Intrinsics.checkNotNullParameter(secondList, "t2");
        ArrayList merged = new ArrayList();
        if (!MonitorUtils.isEmptyCollection(firstList)) {
            Object first = firstList.get(0);
            HistoryHolder.HistoryData historyData;
            if (first instanceof HistoryHolder.HistoryData) {
                historyData = (HistoryHolder.HistoryData)first;
            } else {
                historyData = null;
            }

            if (historyData != null) {
                SearchDataItem pendingItem = repository.pendingHistoryItem;
                if (pendingItem != null) {
                    pendingItem.selectedFlag = false;
                }
                // A null pendingHistoryItem is still assigned, so the HistoryData ends with no
                // pending item.
                historyData.pendingItem = pendingItem;
            }
            merged.addAll(firstList);
        }

        if (!MonitorUtils.isEmptyCollection(secondList)) {
            merged.addAll(secondList);
            SearchRepository repo = this.repository;
            // Clear and refill happen under the repository lock so code holding the same lock
            // never sees a half-replaced cache; an empty second list leaves the old cache
            // untouched, e.g. a cache of [A, B] stays [A, B].
            synchronized (repo.lock) {
                repo.historyCache.clear();
                repo.historyCache.addAll(secondList);
            }
        }

        return merged;
    }
}
