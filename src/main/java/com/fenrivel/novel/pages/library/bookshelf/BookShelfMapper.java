/*
 * Turns a read-history response into sorted BookHistoryItem rows for the last-read tab. It first
 * loads the local Book row for each history book, then loads the user's bookshelf and every
 * reading-progress record into maps keyed by book id and kind. For each history entry it merges
 * the server's book info into the matching progress, collecting changed records so they can be
 * saved in one batch, and builds an item from server and local data. It then sorts the items,
 * reports load timing, and clears the view model's firstEnter flag.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import app.account.AccountManager2;
import analytics.event.Params;
import app.anim.margin.BookHistoryItem;
import app.bookhistory.ReadHistoryPair;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.db.Bookshelf;
import app.book.history.draft.BookKey;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.util.BookUtils;
import app.bookshelf.list.ShelfIndexComparator;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.debug.DebugFlags;
import app.download.model.DownloadStatus;
import app.image.LogUtils2;
import core.monitor.EventReporter;
import app.player.callback.AppUtils;
import app.progress2.ReadProgressRepository;
import app.report2.ReportManager;
import app.util.builder.BuilderHelper;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.BookReadHistoryData;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookShelfMapper<T, R> implements Function {
    /**
     * Taken before the history request started, so load_time covers the fetch as well as this
     * mapping.
     */
    public final long startTime;
    public final BookLibraryViewModel viewModel;

    @Override
    public Object apply(Object o1) {
        Iterable historyList = (List) o1;
        Intrinsics.checkNotNullParameter(historyList, "it");
        ArrayList resultList = new ArrayList<>();
        ArrayList bookInfoList = new ArrayList<>();
        // Keyed by book id only, without kind, so a repeated id keeps the last queried row. A null
        // row falls back to the server's serialCount further down.
        LinkedHashMap bookMap = new LinkedHashMap<>();
        String userId = AccountManager2.getInstance().getUserIdString();
        ArrayList readInfoList = new ArrayList<>();
        for (ReadHistoryPair historyItem : (Iterable<ReadHistoryPair>) historyList) {
            BookReadHistoryData historyBookData = historyItem.historyData;
            String bookId = historyBookData.bookId;
            ApiBookInfo bookInfo = historyBookData.bookInfo;
            Intrinsics.checkNotNullExpressionValue(bookInfo, "historyItem.historyBookData.bookInfo");
            bookInfoList.add(bookInfo);
            DBManager.Companion companion = DBManager.Companion;
            Intrinsics.checkNotNullExpressionValue(bookId, "bookid");
            bookMap.put(bookId, companion.queryBook(userId, bookId));
            ReadHistoryInfo readInfo = historyItem.readInfo;
            if (readInfo != null) {
                readInfoList.add(readInfo);
            }
        }

        // Measured separately and added to the monitor event only when it is greater than zero.
        long bookshelfQueryStart = SystemClock.elapsedRealtime();
        Objects.requireNonNull(BookShelfManager.getInstance());
        DBManager.Companion companion = DBManager.Companion;
        Iterable bookshelfList = companion.queryBookshelf(AccountManager2.getInstance().getUserIdString());
        long bookshelfQueryTime = SystemClock.elapsedRealtime() - bookshelfQueryStart;
        // Keyed by id plus kind so that only the shelf entry of the same kind supplies the item's
        // poolId.
        HashMap bookshelfMap = new HashMap<>();
        for (Bookshelf bookshelf : (Iterable<Bookshelf>) bookshelfList) {
            String bookId = bookshelf.bookId;
            BookKind bookType = bookshelf.bookType;
            bookshelfMap.put(new BookKey(bookId, bookType), bookshelf);
        }

        long progressQueryStart = SystemClock.elapsedRealtime();
        // Loads every progress record once, so each history entry is matched by a map lookup
        // instead of a query. Records with a null or empty bookId are skipped.
        Iterable progressList = ReadProgressRepository.queryAll(ReadProgressRepository.getInstance(), null, 1);
        long progressQueryTime = SystemClock.elapsedRealtime() - progressQueryStart;
        LinkedHashMap progressMap = new LinkedHashMap<>();
        for (BookProgress progress : (Iterable<BookProgress>) progressList) {
            String bookId = progress.bookId;
            if (bookId != null && bookId.length() != 0) {
                progressMap.put(new BookKey(progress.bookId, progress.bookType), progress);
            }
        }

        // Collects progress records whose fields differ from the server data, so they can be
        // written in one batch after the loop.
        ArrayList updateList = new ArrayList<>();
        BookLibraryViewModel master = viewModel;
        for (ReadHistoryPair historyItem : (Iterable<ReadHistoryPair>) historyList) {
            BookReadHistoryData historyBookData = historyItem.historyData;
            BookKind historyBookType = BookKind.findByValue(historyBookData.bookType.getValue());
            ApiBookInfo bookInfo = historyBookData.bookInfo;
            String id = bookInfo.id;
            // The lookup uses the server's id and kind. With no local record, a new BookProgress
            // is created and used for the item.
            BookProgress bookProgress = (BookProgress) progressMap.get(new BookKey(id, historyBookType));
            if (bookProgress == null) {
                bookProgress = new BookProgress(bookInfo.id, historyBookType);
            }
            Intrinsics.checkNotNullExpressionValue(bookInfo, "bookInfo");
            Objects.requireNonNull(master);
            Intrinsics.checkNotNullParameter(historyBookData, "historyBookData");
            Intrinsics.checkNotNullParameter(bookInfo, "apiBookInfo");
            Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");

            // Sync the locally stored progress with the data returned by the server.
            String genre = bookInfo.genre;
            BookCategory novel = BookCategory.NOVEL;
            // A missing or unparsable genre falls back to the NOVEL value.
            int serverGenre = AppUtils.parseIntOr(genre, novel.getValue());
            // Set to 1 by any of the five field checks below; one change is enough to queue the
            // record for saving.
            int changed;
            if (bookProgress.genre != serverGenre) {
                if (DebugFlags.isVerboseEnabled) {
                    LogUtils2.infoLog("progressGenreChanged",
                            BuilderHelper.appendValues(BuilderHelper.newBuilderWithText("id:").append(bookProgress.bookId).append(" bookProgress.genre:"), bookProgress.genre,
                            " serverGenre:", serverGenre));
                    LogUtils2.logCallStack("progressGenreChanged");
                }
                bookProgress.genre = AppUtils.parseIntOr(bookInfo.genre, novel.getValue());
                changed = 1;
            } else {
                changed = 0;
            }
            if (!Intrinsics.areEqual(bookProgress.bookName, bookInfo.name)) {
                bookProgress.bookName = bookInfo.name;
                changed = 1;
            }
            if (!Intrinsics.areEqual(bookProgress.coverUrl, bookInfo.thumbUrl)) {
                bookProgress.coverUrl = bookInfo.thumbUrl;
                changed = 1;
            }
            boolean finished = BookUtils.isStatusZero(bookInfo.creationStatus);
            if (bookProgress.isFinish != finished) {
                bookProgress.isFinish = finished;
                changed = 1;
            }
            long updateTime = bookProgress.updateTime;
            // Only fills a missing time: a local updateTime of 0 is replaced by a server
            // readTimestampMs of 5000, but a positive local time is never overwritten.
            if (updateTime <= 0L) {
                long readTimestampMs = historyBookData.readTimestampMs;
                if (updateTime != readTimestampMs) {
                    bookProgress.updateTime = readTimestampMs;
                    changed = 1;
                }
            }
            if (changed != 0) {
                updateList.add(bookProgress);
            }

            String bookId = historyItem.historyData.bookId;
            Intrinsics.checkNotNullExpressionValue(bookId, "historyItem.historyBookData.bookId");
            Intrinsics.checkNotNullExpressionValue(historyBookType, "historyBookType");
            BookHistoryItem item = new BookHistoryItem(bookId, historyBookType, bookProgress);
            item.isFinished = BookUtils.isStatusZero(bookInfo.creationStatus);
            item.bookCategory = AppUtils.parseIntOr(bookInfo.genre, novel.getValue());
            item.tags = bookInfo.author;
            Intrinsics.areEqual("1", bookInfo.inbookshelf);
            item.isOnShelf = Intrinsics.areEqual(bookInfo.filteredByPelneFen, "1");
            item.author = bookInfo.bookStatus;
            String lastPlayLiveAudioId = bookProgress.lastPlayLiveAudioId;
            // Equals 1 when lastPlayLiveAudioId is non-empty (0 ^ 1) and 0 when it is null or
            // empty (1 ^ 1).
            int hasRecord = (lastPlayLiveAudioId != null && lastPlayLiveAudioId.length() != 0 ? 0 : 1) ^ 1;
            Book book = (Book) bookMap.get(bookInfo.id);
            String lastSerialCount;
            // Prefers the serial count stored in the local Book row and uses the server's count
            // when there is no row or no stored value.
            if (book == null || (lastSerialCount = book.lastSerialCount) == null) {
                lastSerialCount = bookInfo.serialCount;
            }
            boolean hasUpdate;
            // Entries with a recorded audio id never show an update; the others compare the
            // server's update status and counts.
            if (hasRecord != 0) {
                hasUpdate = false;
            } else {
                hasUpdate = BookUtils.isUpdateNewer(bookInfo.updateStatus, lastSerialCount, bookInfo.serialCount);
            }
            item.isDownloaded = hasUpdate;
            IContinueRead continueRead = ServiceLocator.get(IContinueRead.class);
            String progressBookId = bookProgress.bookId;
            Intrinsics.checkNotNullExpressionValue(progressBookId, "this.bookId");
            // Pushes the same update flag to the continue-read service, keyed by the progress
            // record's id.
            continueRead.setReadState(progressBookId, hasUpdate);
            int serialCount;
            // With hasRecord 0, local "10" and server "12", bookVersion is 12 and itemType is 10.
            // With hasRecord 1, both take bookProgress.serialCount. Unparsable text gives 0.
            if (hasRecord != 0) {
                serialCount = bookProgress.serialCount;
            } else {
                serialCount = AppUtils.parseIntOr(bookInfo.serialCount, 0);
            }
            item.bookVersion = serialCount;
            if (hasRecord == 0) {
                serialCount = AppUtils.parseIntOr(lastSerialCount, 0);
            }
            item.itemType = serialCount;
            item.language = bookInfo.categoryInfo;
            ShowCreationStatusV2 creationStatus = AppUtils.getShowCreationStatus(bookInfo);
            item.title2 = creationStatus != null ? creationStatus.otherScene : null;
            String lastChapterIndex = bookInfo.lastChapterIndex;
            String firstChapterValue = "";
            // Null strings from the server are replaced by "" before each setter is called.
            if (lastChapterIndex == null) {
                lastChapterIndex = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(lastChapterIndex, "bookInfo.lastChapterIndex ?: \"\"");
            }
            item.setTitle(lastChapterIndex);
            String lastTtsChapterIndex = bookInfo.lastTtsChapterIndex;
            if (lastTtsChapterIndex == null) {
                lastTtsChapterIndex = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(lastTtsChapterIndex, "bookInfo.lastTtsChapterIndex?:\"\"");
            }
            item.setExtraInfo(lastTtsChapterIndex);
            String language = bookInfo.language;
            if (language == null) {
                language = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(language, "bookInfo.language ?: \"\"");
            }
            item.setCoverUrl(language);
            String firstChapterItemId = bookInfo.firstChapterItemId;
            if (firstChapterItemId != null) {
                Intrinsics.checkNotNullExpressionValue(firstChapterItemId, "bookInfo.firstChapterItemId ?: \"\"");
                firstChapterValue = firstChapterItemId;
            }
            item.setDescription(firstChapterValue);
            String downloadBookId = bookProgress.bookId;
            Intrinsics.checkNotNullExpressionValue(downloadBookId, "progress.bookId");
            int progressGenre = bookProgress.genre;
            // Queried after the genre sync above, so the status uses the server's genre.
            int downloadStatus = ServiceLocator.get(IDownload.class).getDownloadStatus(downloadBookId, progressGenre);
            item.isPinned = DownloadStatus.Companion.isDownloaded(downloadStatus);
            item.ttsAvailability = bookInfo.ttsAvailability;
            String keyBookId = bookProgress.bookId;
            // poolId is set only when the progress has a non-empty id and a shelf entry of the
            // same id and kind exists; otherwise the item keeps its default.
            if (keyBookId != null && keyBookId.length() != 0) {
                Bookshelf bookshelf = (Bookshelf) bookshelfMap.get(new BookKey(bookProgress.bookId, bookProgress.bookType));
                if (bookshelf != null) {
                    item.poolId = bookshelf.poolId;
                }
            }
            // Called once all fields have been set, just before the item is added.
            item.loadFromProgress();
            resultList.add(item);
        }

        // Nothing is written when no record changed. An extra sync runs only while the account
        // reports its first bookshelf load.
        if (!updateList.isEmpty()) {
            ReadProgressRepository.getInstance().updateProgresses(updateList, false);
            if (AccountManager2.getInstance().isBookshelfFirstLoad()) {
                ReadProgressRepository.getInstance().sync();
            }
        }

        // Lists of zero or one item are left as they are; longer ones are ordered by
        // ShelfIndexComparator.
        if (resultList.size() > 1) {
            BookUtils.sortListWith(resultList, new ShelfIndexComparator<>());
        }

        // Elapsed time since startTime; the same value goes to both the load_time report and the
        // monitor metric.
        long monitorDuration = SystemClock.elapsedRealtime() - this.startTime;
        Params params = BuilderHelper.createParams("position", "read_history");
        params.put("load_time", monitorDuration);
        ReportManager.report("load_time", params);
        int size = resultList.size();
        boolean firstEnter = viewModel.firstEnter;
        Intrinsics.checkNotNullParameter("last_read", "tabName");
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            category.put("tab_name", "last_read");
            // Always false here because this data comes from the server.
            category.put("data_from_local", false);
            category.put("is_first_enter", firstEnter);
            metric.put("load_data_time", monitorDuration);
            metric.put("book_size", size);
            if (progressQueryTime > 0L) {
                extra.put("progress_query_time", progressQueryTime);
            }
            if (bookshelfQueryTime > 0L) {
                extra.put("bookshelf_query_time", bookshelfQueryTime);
            }
            EventReporter.report2("book_library_monitor", category, metric, extra);
        } catch (Exception e) {
            // Monitoring failures do not affect the loaded list.
        }
        // Cleared after the first mapping, so every later history load reports is_first_enter as
        // false.
        viewModel.firstEnter = false;
        return resultList;
    }

    public BookShelfMapper(long startTime, BookLibraryViewModel viewModel) {
        this.startTime = startTime;
        this.viewModel = viewModel;
    }
}
