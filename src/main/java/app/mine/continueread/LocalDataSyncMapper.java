/*
 * Syncs local reading data into the cached continue-reading model, inside refreshDisplay's chain.
 * It picks history entries either by the server book list or, under the time-sort config, as all
 * read novels. It loads their progress records in one batch and builds display items. The result
 * is stored in the cached model's localBooks. It always emits true, and it changes nothing when no
 * model has been cached for the current user.
 */
package app.mine.continueread;

import android.os.SystemClock;

import app.util2.AppUtils;
import app.monitor.util.MonitorUtils;
import app.image.LogUtils2;
import app.book.history.entity.BookHistory;
import app.book.history.draft.BookKey;
import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.anim.margin.BookHistoryItem;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ShowTypeConfig;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSyncMapper<T, R> implements Function<List<? extends BookHistory>, Single<Boolean>> {
    /**
     * Captured in refreshDisplay before the history query, so the total cost logged at the end
     * includes that query.
     */
    public final long startLoadTime;

    public LocalDataSyncMapper(long j) {
        this.startLoadTime = j;
    }

    @Override // io.reactivex.functions.Function
    public Single<Boolean> apply(List<? extends BookHistory> list) {
        List<? extends BookHistory> historyList = list;
        Intrinsics.checkNotNullParameter(historyList, "it");
        // Reads the cache again when the mapper runs, so it works on the model stored at that
        // moment.
        ContinueReadModel cachedModel = ContinueReadHelper.INSTANCE.getCachedModel();
        List<? extends ApiBookInfo> serverBooks = cachedModel != null ? cachedModel.serverBooks : null;
        // Without a cached model, both selection and progress loading are skipped and only the
        // summary is logged.
        if (serverBooks != null) {
            // Read from local config only, with ShowTypeConfig(0, 1) as the default when nothing
            // is stored.
            Object value = SsConfigManager.getValueNoRemote("me_history_v435", new ShowTypeConfig(0, 1));
            Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf…          )\n            }");
            // Show type 2 sorts local novel history by time instead of following the server order.
            boolean isTimeSort = ((ShowTypeConfig) value).getShowType() == 2;
            ArrayList<BookHistory> historyItems = new ArrayList<>();
            ArrayList<BookKey> bookKeyList = new ArrayList<>();
            // Time sort takes every read novel entry in history order and ignores which books the
            // server listed.
            if (isTimeSort) {
                ArrayList<BookHistory> novelHistoryItems = new ArrayList<>();
                for (BookHistory bookHistory : historyList) {
                    if (bookHistory.bookType == BookKind.READ && bookHistory.genre == BookCategory.NOVEL.getValue()) {
                        novelHistoryItems.add(bookHistory);
                    }
                }
                historyItems.addAll(novelHistoryItems);
            } else if (!MonitorUtils.isEmptyCollection(historyList)) {
                // Visits server books in order and collects each matching read history entry. For
                // example, server [A, B] with history [B, A] gives [A, B], and a server book
                // absent from history adds nothing.
                for (ApiBookInfo apiBookInfo : serverBooks) {
                    for (BookHistory bookHistory : historyList) {
                        if (Intrinsics.areEqual(apiBookInfo.id, bookHistory.bookId) && bookHistory.bookType == BookKind.READ) {
                            historyItems.add(bookHistory);
                        }
                    }
                }
            }
            for (BookHistory bookHistory : historyItems) {
                bookKeyList.add(new BookKey(bookHistory.bookId, bookHistory.bookType));
            }
            LogUtils2.infoLogAlt("ContinueMineHelper", "[syncLocalDataUpdateTime] -> local storage：%s", bookKeyList);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ReadProgressRepository repository = ReadProgressRepository.INSTANCE;
            // One query for every chosen key. Books with no stored progress are simply absent from
            // the result.
            List<? extends BookProgress> progressList = ReadProgressRepository.getInstance().getProgressList(bookKeyList);
            long loadCost = SystemClock.elapsedRealtime() - elapsedRealtime;
            StringBuilder sb = AppUtils.newBuilderWithText("[syncLocalDataUpdateTime] -> load progress, allBookIdList: ");
            sb.append(bookKeyList.size());
            sb.append(", progressSize: ");
            sb.append(progressList.size());
            sb.append("，time:");
            sb.append(loadCost);
            LogUtils2.debugLogAlt("ContinueMineHelper", sb.toString());
            HashMap localDataMap = new HashMap();
            for (BookProgress bookProgress : progressList) {
                String bookId = bookProgress.bookId;
                Intrinsics.checkNotNullExpressionValue(bookId, "progress.bookId");
                // Entries with an empty book id are left out of the map, so their items get a
                // fresh progress below.
                if (bookId.length() > 0) {
                    localDataMap.put(new BookKey(bookProgress.bookId, bookProgress.bookType), bookProgress);
                }
            }
            if (isTimeSort) {
                ArrayList<BookHistoryItem> timeSortedItems = new ArrayList<>();
                for (BookHistory historyItem : historyItems) {
                    BookKind bookType = historyItem.bookType;
                    BookKey bookModel = new BookKey(historyItem.bookId, bookType);
                    BookProgress bookProgress = (BookProgress) localDataMap.get(bookModel);
                    if (bookProgress == null) {
                        // A fresh progress stands in when none is stored, so every chosen entry
                        // still yields an item.
                        bookProgress = new BookProgress(bookModel.bookId, bookType);
                    }
                    Intrinsics.checkNotNullExpressionValue(bookProgress, "progressMap[bookModel] ?…okId, bookModel.bookType)");
                    String bookId = historyItem.bookId;
                    Intrinsics.checkNotNullExpressionValue(bookId, "historyItem.bookId");
                    BookKind historyBookType = historyItem.bookType;
                    Intrinsics.checkNotNullExpressionValue(historyBookType, "historyItem.bookType");
                    BookHistoryItem bookHistoryItem = new BookHistoryItem(bookId, historyBookType, bookProgress);
                    ContinueReadHelper continueReadHelper = ContinueReadHelper.INSTANCE;
                    // Syncing before filling lets the item and its download check see the
                    // history's genre.
                    ContinueReadHelper.syncProgressFromHistory(continueReadHelper, historyItem, bookProgress);
                    ContinueReadHelper.fillBookModel(continueReadHelper, bookHistoryItem, historyItem, bookProgress);
                    LogUtils2.debugLogAlt("ContinueMineHelper", "[syncLocalDataUpdateTime]isTimeSort, update bookHistoryItem，bookName = " + ((Object) bookHistoryItem.lastChapterId) + ",bookId = " + bookHistoryItem.bookId + ",updateTime = " + bookHistoryItem.bookProgress.updateTime);
                    // Items at a progress rate of 1.0 or more are dropped. For example, 0.99 stays
                    // and 1.0 is left out.
                    if (bookProgress.progressRate < 1.0F) {
                        timeSortedItems.add(bookHistoryItem);
                    }
                }
                // cachedModel is non-null here because serverBooks was read from it.
                Objects.requireNonNull(cachedModel);
                Intrinsics.checkNotNullParameter(timeSortedItems, "<set-?>");
                cachedModel.localBooks = timeSortedItems;
                // Makes getDisplayList re-sort these items by time instead of returning an older
                // sorted copy.
                cachedModel.sorted = true;
            } else {
                ArrayList<BookHistoryItem> normalSortedItems = new ArrayList<>();
                // Builds items in server order, using the first collected history entry with the
                // same id. Server books with no local entry are logged and skipped.
                for (ApiBookInfo apiBookInfo : serverBooks) {
                    BookHistory historyItem = null;
                    Iterator<BookHistory> iterator = historyItems.iterator();
                    while (iterator.hasNext()) {
                        BookHistory candidate = iterator.next();
                        if (Intrinsics.areEqual(candidate.bookId, apiBookInfo.id)) {
                            historyItem = candidate;
                            break;
                        }
                    }
                    if (historyItem == null) {
                        StringBuilder builder = AppUtils.newBuilderWithText("can't update bookHistoryItem because local data is null,bookId = ");
                        builder.append(apiBookInfo.id);
                        builder.append(", bookName = ");
                        builder.append(apiBookInfo.name);
                        LogUtils2.infoLogAlt("ContinueMineHelper", builder.toString());
                    } else {
                        BookKind bookType = historyItem.bookType;
                        BookKey bookModel = new BookKey(historyItem.bookId, bookType);
                        BookProgress bookProgress = (BookProgress) localDataMap.get(bookModel);
                        if (bookProgress == null) {
                            bookProgress = new BookProgress(bookModel.bookId, bookType);
                        }
                        Intrinsics.checkNotNullExpressionValue(bookProgress, "progressMap[bookModel] ?…okId, bookModel.bookType)");
                        String id = apiBookInfo.id;
                        Intrinsics.checkNotNullExpressionValue(id, "apiBookInfo.id");
                        BookKind historyBookType = historyItem.bookType;
                        Intrinsics.checkNotNullExpressionValue(historyBookType, "historyItem.bookType");
                        // Uses the server id, which equals the matched history entry's id.
                        BookHistoryItem bookHistoryItem = new BookHistoryItem(id, historyBookType, bookProgress);
                        ContinueReadHelper continueReadHelper = ContinueReadHelper.INSTANCE;
                        ContinueReadHelper.syncProgressFromHistory(continueReadHelper, historyItem, bookProgress);
                        ContinueReadHelper.fillBookModel(continueReadHelper, bookHistoryItem, historyItem, bookProgress);
                        normalSortedItems.add(bookHistoryItem);
                        LogUtils2.debugLogAlt("ContinueMineHelper", "[syncLocalDataUpdateTime]isNormalSort, update bookHistoryItem，bookName = " + ((Object) bookHistoryItem.lastChapterId) + ",bookId = " + bookHistoryItem.bookId + ",updateTime = " + bookHistoryItem.bookProgress.updateTime);
                    }
                }
                // The sorted flag is left as it was in this branch, so getDisplayList may still
                // sort when sortMode is 2.
                Objects.requireNonNull(cachedModel);
                Intrinsics.checkNotNullParameter(normalSortedItems, "<set-?>");
                // Holds all matched items; if nothing matches, localBooks is emptied.
                cachedModel.localBooks = normalSortedItems;
            }
        }
        LogUtils2.infoLogAlt("ContinueMineHelper", AppUtils.newBuilderWithText("[syncLocalDataUpdateTime]showItemSize = ").append(serverBooks != null ? Integer.valueOf(serverBooks.size()) : null).append(",historyList from local = ").append(historyList.size()).append("  -> total cost time:").append(SystemClock.elapsedRealtime() - this.startLoadTime).toString());
        // Emits true even when no model was cached, so ShowConsumer always receives a value and
        // posts the event.
        return Single.just(Boolean.TRUE);
    }
}
