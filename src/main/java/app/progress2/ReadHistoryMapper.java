/*
 * Turns locally stored reading history into an upload request and exposes the result as a Single.
 * An empty list ends at once with an empty key list and sends nothing. Otherwise each history
 * entry becomes one BookReadHistoryData, and the whole batch goes to sendHistoryUpdate with false
 * as its first argument.
 */
package app.progress2;

import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;
import app.bookhistory.BookHistoryRepository;
import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.BookReadHistoryData;
import com.fenrivel.novel.rpc.model.BookType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ReadHistoryMapper<T, R> implements Function<List<BookHistory>, Single> {
    public static final ReadHistoryMapper INSTANCE = new ReadHistoryMapper();

    @Override
    public final Single apply(List historyList) {
        Intrinsics.checkNotNullParameter(historyList, "historyList");
        List bookKeys = new ArrayList();
        // Returns before logging, so an empty history produces no "sync read history!" line.
        if (historyList.isEmpty()) {
            return new SingleJust(bookKeys);
        }
        for (Object entry : historyList) {
            BookHistory history = (BookHistory) entry;
            bookKeys.add(new BookKey(history.bookId, history.bookType));
        }
        LogUtils2.infoLogAlt("BookProgressManager", "sync read history!");
        Intrinsics.checkNotNullParameter(historyList, "books");
        ArrayList readHistoryData = new ArrayList();
        for (Object entry : historyList) {
            BookHistory it = (BookHistory) entry;
            BookReadHistoryData bookReadHistoryData = new BookReadHistoryData();
            bookReadHistoryData.bookId = it.bookId;
            bookReadHistoryData.isDelete = false;
            BookType bookType;
            // Book kind goes through kindOrdinalMap: 1 gives LISTEN_BOOK and 2 gives SHORT_PLAY. A
            // null type or any other mapped value falls back to READ_BOOK.
            switch (it.bookType == null ? -1 : BookHistoryRepository.BookTypeMapping.kindOrdinalMap[it.bookType.ordinal()]) {
                case 1: bookType = BookType.LISTEN_BOOK; break;
                case 2: bookType = BookType.SHORT_PLAY; break;
                default: bookType = BookType.READ_BOOK; break;
            }
            bookReadHistoryData.bookType = bookType;
            long updateTime = it.updateTime;
            // An entry whose updateTime is zero or negative falls back to its creation time; for
            // example, updateTime 0 and createTime 1700 send 1700.
            if (updateTime <= 0) {
                updateTime = it.createTime;
            }
            bookReadHistoryData.readTimestampMs = updateTime;
            readHistoryData.add(bookReadHistoryData);
        }
        // The observable is reduced to a Single with no default, so it fails if the request emits
        // no item or more than one.
        return new ObservableSingleSingle(BookHistoryRepository.getInstance().sendHistoryUpdate(false, readHistoryData), null);
    }
}
