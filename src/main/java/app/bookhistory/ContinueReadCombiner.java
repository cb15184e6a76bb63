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
    public static final ContinueReadCombiner INSTANCE = new ContinueReadCombiner();

    /**
     * Builds one BookHistoryItem per book in list that also has history info, in list order. Books
     * without history info are skipped. Every item and its progress use BookKind.READ.
     */
    @Override
    public List<BookBase> apply(List<ApiBookInfo> list, List<ReadHistoryInfo> list2) {
        AccountManager accountManager = AccountManager.INSTANCE;
        String userIdString = AccountManager.getInstance().getUserIdString();
        LinkedHashMap<String, ReadHistoryInfo> linkedHashMap = new LinkedHashMap<>();
        for (ReadHistoryInfo readHistoryInfo : list2) {
            String id = readHistoryInfo.bookInfo.id;
            // Later history entries for the same id replace earlier ones.
            linkedHashMap.put(id, readHistoryInfo);
        }
        ArrayList<BookBase> arrayList = new ArrayList<>();
        for (ApiBookInfo apiBookInfo : list) {
            String id2 = apiBookInfo.id;
            DBManager.Companion dbManager = DBManager.Companion;
            Book queryBook = dbManager.queryBook(userIdString, id2);
            ReadHistoryInfo readHistoryInfo2 = linkedHashMap.get(id2);
            if (readHistoryInfo2 == null) {
                continue;
            }
            BookKind bookKind = BookKind.READ;
            BookProgress bookProgress = new BookProgress(id2, bookKind);
            bookProgress.bookName = apiBookInfo.name;
            bookProgress.chapterTitle = readHistoryInfo2.lastReadItemInfo.title;
            // NOVEL's value is the genre fallback handed to parseIntOr; the chapter index falls
            // back to 0.
            bookProgress.genre = AppUtils.parseIntOr(readHistoryInfo2.bookInfo.genre, BookCategory.NOVEL.getValue());
            bookProgress.coverUrl = readHistoryInfo2.bookInfo.thumbUrl;
            bookProgress.chapterIndex = AppUtils.parseIntOr(readHistoryInfo2.lastReadItemInfo.realChapterOrder, 0);
            bookProgress.chapterId = readHistoryInfo2.lastReadItemInfo.itemId;
            BookHistoryItem bookHistoryItem = new BookHistoryItem(id2, bookKind, bookProgress);
            bookHistoryItem.bookCategory = bookProgress.genre;
            String serialCount = readHistoryInfo2.bookInfo.serialCount;
            bookHistoryItem.bookVersion = AppUtils.parseIntOr(serialCount, 0);
            // Falls back to the server serial count when the local book has none.
            String str3;
            if (queryBook == null || (str3 = queryBook.lastSerialCount) == null) {
                str3 = serialCount;
            }
            // With the fallback, both counts are the server count, for example "12" and "12", and
            // isUpdateNewer decides the result.
            bookHistoryItem.hasUpdate = AppUtilsKt.isUpdateNewer(readHistoryInfo2.bookInfo.updateStatus, str3, serialCount);
            ApiBookInfo bookInfo = readHistoryInfo2.bookInfo;
            bookHistoryItem.updateStatus = bookInfo.updateStatus;
            // Only the exact string "1" marks the book as age-gated; null and any other value give
            // false.
            bookHistoryItem.filteredByPelneFen = Objects.equals(bookInfo.filteredByPelneFen, "1");
            arrayList.add(bookHistoryItem);
        }
        return arrayList;
    }
}
