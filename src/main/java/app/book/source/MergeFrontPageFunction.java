/*
 * Joins two cell lists into one, first list before second: when the first list opens with a
 * HistoryData, the repository's pendingHistoryItem is unselected and attached to it as its
 * pendingItem. Empty inputs add nothing, so two empty lists give an empty result, and nothing is
 * written back to the repository.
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

public final class MergeFrontPageFunction<T1, T2, R> implements BiFunction {
    public MergeFrontPageFunction(SearchRepository repository) {
        this.repository = repository;
    }
    @Override
    public final Object apply(Object t1, Object t2) {
        List<BaseCellModel> firstList = (List<BaseCellModel>)t1;
        List<BaseCellModel> secondList = (List<BaseCellModel>)t2;
        Intrinsics.checkNotNullParameter(firstList, "t1");
        Intrinsics.checkNotNullParameter(secondList, "t2");
        ArrayList combined = new ArrayList();
        if (!MonitorUtils.isEmptyCollection(firstList)) {
            Object first = firstList.get(0);
            HistoryHolder.HistoryData historyData;

            if (first instanceof HistoryHolder.HistoryData) {
                historyData = (HistoryHolder.HistoryData)first;
            } else {
                historyData = null;
            }

            if (historyData != null) {
                SearchRepository repo = repository;
                // The flag is cleared on the shared item itself, so the same object held by the
                // repository also reads unselected.
                if (repository.pendingHistoryItem != null) {
                    SearchDataItem item = repo.pendingHistoryItem;
                    item.selectedFlag = false;
                }
                // A null pendingHistoryItem is assigned too, leaving the HistoryData with no
                // pending item.
                historyData.pendingItem = repo.pendingHistoryItem;
            }
            combined.addAll(firstList);
        }
        if (!MonitorUtils.isEmptyCollection(secondList)) {
            combined.addAll(secondList);
        }
        return combined;
    }
    /**
     * Read only for pendingHistoryItem, which buildFrontPageCells sets.
     */
    public final SearchRepository repository;
}
