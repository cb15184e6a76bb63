package app.progress2;

import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;
import app.bookhistory.BookHistoryRepository;
import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.BookReadHistoryData;
import com.fenrivel.novel.rpc.model.BookType;

import java.util.ArrayList;
import java.util.List;

import x.a.f0.o;
import x.a.g0.e.e.r3;
import x.a.g0.e.f.m;
import x.a.x_2;

import z.x.c.k;

public final class ReadHistoryMapper<T, R> implements o<List<BookHistory>, x_2> {
    public static final ReadHistoryMapper INSTANCE = new ReadHistoryMapper();

    @Override
    public final x_2 apply(List historyList) {
        k.g(historyList, "historyList");
        List bookKeys = new ArrayList();
        // An empty history returns at once with the empty key list and makes no server call.
        if (historyList.isEmpty()) {
            return new m(bookKeys);
        }
        for (Object obj : historyList) {
            BookHistory history = (BookHistory) obj;
            bookKeys.add(new BookKey(history.bookId, history.bookType));
        }
        LogUtils2.infoLogAlt("BookProgressManager", "sync read history!");
        k.g(historyList, "books");
        ArrayList readHistoryData = new ArrayList();
        for (Object obj2 : historyList) {
            BookHistory it = (BookHistory) obj2;
            BookReadHistoryData bookReadHistoryData = new BookReadHistoryData();
            bookReadHistoryData.bookId = it.bookId;
            // Every entry is reported as not deleted.
            bookReadHistoryData.isDelete = false;
            BookType bookType;
            // Mapped kind 1 is sent as a listen book and 2 as a short play. A null kind, or any
            // other kind, is sent as a read book.
            switch (it.bookType == null ? -1 : BookHistoryRepository.BookTypeMapping.kindOrdinalMap[it.bookType.ordinal()]) {
                case 1: bookType = BookType.LISTEN_BOOK; break;
                case 2: bookType = BookType.SHORT_PLAY; break;
                default: bookType = BookType.READ_BOOK; break;
            }
            bookReadHistoryData.bookType = bookType;
            long updateTime = it.updateTime;
            // When the update time is not positive, the creation time is sent instead. For
            // example, updateTime 0 with createTime 1700 sends 1700.
            if (updateTime <= 0) {
                updateTime = it.createTime;
            }
            bookReadHistoryData.readTimestampMs = updateTime;
            readHistoryData.add(bookReadHistoryData);
        }
        return new r3(BookHistoryRepository.getInstance().sendHistoryUpdate(false, readHistoryData), null);
    }
}
