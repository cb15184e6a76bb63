/*
 * Merges a continue-reading book list with per-book read history into display items for the
 * current user. It indexes the history infos by book id, then walks the book list and reads the
 * current user's stored Book for its serial count. It fills a BookProgress from the history's last
 * read item and book info, and wraps it in a BookHistoryItem that also carries update and filter
 * flags.
 */
package app.bookhistory;

import app.network.api.rpc.client.AppUtils;
import app.account.AccountManager;
import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.anim.margin.BookHistoryItem;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * 融合续读书单与阅读进度的转化器
 */
public final class ContinueReadCombiner implements BiFunction<List<ApiBookInfo>, List<ReadHistoryInfo>, List<BookBase>> {
    /**
     * Shared instance; apply keeps no state between calls.
     */
    public static final ContinueReadCombiner INSTANCE = new ContinueReadCombiner();

    /**
     * Builds one BookHistoryItem per book in bookInfos that also has history info, in that order. Books
     * without history info are skipped. Every item and its progress use BookKind.READ.
     */
    @Override
    public List<BookBase> apply(List<ApiBookInfo> bookInfos, List<ReadHistoryInfo> historyInfos) {
        AccountManager accountManager = AccountManager.INSTANCE;
        String userIdString = AccountManager.getInstance().getUserIdString();
        // When an id repeats, the last info is kept.
        LinkedHashMap<String, ReadHistoryInfo> historyById = new LinkedHashMap<>();
        for (ReadHistoryInfo readHistoryInfo : historyInfos) {
            String id = readHistoryInfo.bookInfo.id;
            historyById.put(id, readHistoryInfo);
        }
        ArrayList<BookBase> items = new ArrayList<>();
        for (ApiBookInfo apiBookInfo : bookInfos) {
            String bookId = apiBookInfo.id;
            DBManager.Companion dbManager = DBManager.Companion;
            // The local Book is read before the history check, so it is read even for books that
            // are then skipped.
            Book queryBook = dbManager.queryBook(userIdString, bookId);
            ReadHistoryInfo historyInfo = historyById.get(bookId);
            if (historyInfo == null) {
                continue;
            }
            BookKind bookKind = BookKind.READ;
            BookProgress bookProgress = new BookProgress(bookId, bookKind);
            bookProgress.bookName = apiBookInfo.name;
            bookProgress.chapterTitle = historyInfo.lastReadItemInfo.title;
            // parseIntOr takes its fallback as the second argument: here the NOVEL category value,
            // and 0 for chapterIndex and bookVersion below.
            bookProgress.genre = AppUtils.parseIntOr(historyInfo.bookInfo.genre, BookCategory.NOVEL.getValue());
            bookProgress.coverUrl = historyInfo.bookInfo.thumbUrl;
            bookProgress.chapterIndex = AppUtils.parseIntOr(historyInfo.lastReadItemInfo.realChapterOrder, 0);
            bookProgress.chapterId = historyInfo.lastReadItemInfo.itemId;
            BookHistoryItem bookHistoryItem = new BookHistoryItem(bookId, bookKind, bookProgress);
            bookHistoryItem.bookCategory = bookProgress.genre;
            String serialCount = historyInfo.bookInfo.serialCount;
            bookHistoryItem.bookVersion = AppUtils.parseIntOr(serialCount, 0);
            // Falls back to the server serial count when the local book has none.
            String localSerialCount;
            if (queryBook == null || (localSerialCount = queryBook.lastSerialCount) == null) {
                localSerialCount = serialCount;
            }
            // When the local count is missing, both count arguments passed here are the server's
            // serialCount.
            bookHistoryItem.hasUpdate = AppUtilsKt.isUpdateNewer(historyInfo.bookInfo.updateStatus, localSerialCount, serialCount);
            ApiBookInfo bookInfo = historyInfo.bookInfo;
            bookHistoryItem.updateStatus = bookInfo.updateStatus;
            // Objects.equals handles null, so only the exact text "1" sets the flag; null or any
            // other value clears it.
            bookHistoryItem.filteredByPelneFen = Objects.equals(bookInfo.filteredByPelneFen, "1");
            items.add(bookHistoryItem);
        }
        return items;
    }
}
