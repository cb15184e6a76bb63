/*
 * An immutable holder that pairs a book's read-history data with its read info. The history data
 * must be non-null; the info is stored without a check.
 */
package app.bookhistory;

import com.fenrivel.novel.rpc.model.BookReadHistoryData;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ReadHistoryPair {
    public final  BookReadHistoryData historyData;
    public final  ReadHistoryInfo readInfo;

    public ReadHistoryPair( BookReadHistoryData historyBookData, ReadHistoryInfo info) {
Intrinsics.checkNotNullParameter(historyBookData, "historyBookData");

            historyData= historyBookData;
        readInfo = info;
    }


}
