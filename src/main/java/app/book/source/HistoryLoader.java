/*
 * Emits the current user's stored search records as at most one history cell: subscribe queries
 * the local store for the user id, wraps any records in an EmptyHistoryData, and emits a list
 * holding it, or an empty list when there are none, then completes.
 */
package app.book.source;

import app.account.AccountManager2;
import app.book.db.SearchRecord;
import app.monitor.util.MonitorUtils;
import app.search.model.SearchRecordItem;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryLoader<T> implements ObservableOnSubscribe {
    public static final HistoryLoader INSTANCE = new HistoryLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        List historyCells = new ArrayList();
        List<SearchRecord> records = DBManager.Companion.queryLocalShelf(
                AccountManager2.getInstance().getUserIdString());
        if (!MonitorUtils.isEmptyCollection(records)) {
            ArrayList<SearchRecord> list = new ArrayList<>();
            list.addAll(records);
            // records receives a copy of the query result, and recordMap is cleared and rebuilt so
            // each record maps to its own item.
            HistoryHolder.HistoryData historyData = new HistoryHolder.EmptyHistoryData();
            Intrinsics.checkNotNullParameter(list, "value");
            historyData.recordMap.clear();
            historyData.records = list;
            int index = 0;
            for (Object item : list) {
                // pos is the record's index in the list, e.g. records [a, b] give items at
                // positions 0 and 1; the negative check only trips if the counter overflows.
                int pos = index;
                index = index + 1;
                if (pos < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                SearchRecord record = (SearchRecord)item;
                historyData.recordMap.put(record, new SearchRecordItem(record, pos, false, 4));
            }

            historyCells.add(historyData);
        }

        io.reactivex.ObservableEmitter localEmitter = emitter;
        localEmitter.onNext(historyCells);
        localEmitter.onComplete();
    }
}
