/*
 * Turns local read-history rows into list items for the library's last-read tab and reports how
 * long that took. apply batch-queries reading progress for all history books and the current
 * user's bookshelf rows, indexes both by book id and type, then merges each history row with its
 * progress and shelf entry into a BookHistoryItem. The list is then sorted, a monitoring event
 * with timings and counts is sent, and the view model's isFirstEnter flag is cleared. As a flatMap
 * step it runs once per emitted history list and returns the items as a Single.
 */
package com.fenrivel.novel.pages.library;

import android.os.SystemClock;

import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.account.AccountManager2;
import app.book.db.BookProgress;
import app.book.db.Bookshelf;
import app.book.history.entity.BookHistory;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.pages.library.BookIndexComparator;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.anim.margin.BookHistoryItem;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.monitor.util.MonitorUtils;
import core.monitor.EventReporter;
import app.util2.AppUtils;
import app.support.text.builder.StringBuilderUtils;

import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadHistoryMapper<T, R> implements Function {
    /**
     * Elapsed-realtime mark taken by the view model when the load began; the logged total cost and
     * load_data_time are both measured from it.
     */
    public final long startTime;
    public final BaseLibraryViewModel viewModel;

    public ReadHistoryMapper(long startTime, BaseLibraryViewModel baseLibraryViewModel) {
        this.startTime = startTime;
        this.viewModel = baseLibraryViewModel;
    }

    @Override
    public Object apply(Object obj) {
        long progressQueryTime;
        long shelfQueryTime;
        List<BookHistory> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList items = new ArrayList();
        // An empty history skips both queries. The query times stay 0 and no item is built, but
        // the event is still sent with book_size 0 and no extra entries.
        if (!MonitorUtils.isEmptyCollection(list)) {
            ArrayList bookKeys = new ArrayList();
            for (BookHistory bookHistory : list) {
                bookKeys.add(new BookKey(bookHistory.bookId, bookHistory.bookType));
            }
            LogUtils2.infoLogAlt("BookLibraryViewModel", "loadBookHistoryList -> local storage：%s", bookKeys);
            long progressStart = SystemClock.elapsedRealtime();
            // One batch query covering every history key; the result is indexed by key below.
            List<BookProgress> queryProgresses = ReadProgressRepository.getStore().queryProgresses(bookKeys);
            progressQueryTime = SystemClock.elapsedRealtime() - progressStart;
            LogUtils2.debugLogAlt("BookLibraryViewModel", StringBuilderUtils.newBuilderWithText("getReadHistoryFromLocal -> load progress, allBookIdList: ").append(bookKeys.size()).append(", progressSize: ").append(queryProgresses.size()).append("，time:").append(progressQueryTime).toString());
            // Progress rows with a null or empty book id are left out of the index, and for
            // duplicate keys the later row wins. Lookups depend on BookKey's equals and hashCode.
            HashMap progressMap = new HashMap();
            for (BookProgress bookProgress : queryProgresses) {
                String progressBookId = bookProgress.bookId;
                boolean noBookId = progressBookId == null || progressBookId.length() == 0;
                if (!noBookId) {
                    progressMap.put(new BookKey(bookProgress.bookId, bookProgress.bookType), bookProgress);
                }
            }
            long shelfStart = SystemClock.elapsedRealtime();
            // Shelf rows are read for the current user id and indexed the same way, with a later
            // duplicate replacing an earlier one.
            Objects.requireNonNull(BookShelfManager.getShelfStore());
            List<Bookshelf> queryBookshelves = DBManager.Companion.queryBookshelves(AccountManager2.getInstance().getUserIdString());
            shelfQueryTime = SystemClock.elapsedRealtime() - shelfStart;
            LogUtils2.debugLogAlt("BookLibraryViewModel", StringBuilderUtils.newBuilderWithText("getReadHistoryFromLocal -> load BookShelves, bookShelves: ").append(queryBookshelves.size()).append("，time:").append(shelfQueryTime).toString());
            HashMap shelfMap = new HashMap();
            for (Bookshelf bookshelf : queryBookshelves) {
                shelfMap.put(new BookKey(bookshelf.bookId, bookshelf.bookType), bookshelf);
            }
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                // index goes negative only if it wraps past Integer.MAX_VALUE. throwIndexOverflow
                // then throws, so the throw null after it is not reached.
                if (index >= 0) {
                    boolean noChapterId = true;
                    BookHistory historyItem = (BookHistory) element;
                    BookKind bookKind = historyItem.bookType;
                    String bookId = historyItem.bookId;
                    BookKey bookKey = new BookKey(bookId, bookKind);
                    // A book with no stored progress gets a new BookProgress for its id and type,
                    // so every pass of the loop has one to fill.
                    BookProgress bookProgress = (BookProgress) progressMap.get(bookKey);
                    if (bookProgress == null) {
                        bookProgress = new BookProgress(bookKey.bookId, bookKind);
                    }
                    Intrinsics.checkNotNullExpressionValue(bookProgress, "progressMap[bookModel]?.…okId, bookModel.bookType)");
                    String chapterId = bookProgress.chapterId;
                    if (chapterId != null && chapterId.length() != 0) {
                        noChapterId = false;
                    }
                    // Progress counts as real only when it has a non-empty chapter id. This
                    // decides how bookVersion and itemType are derived and whether isDownloaded is
                    // assigned.
                    boolean hasProgress = !noChapterId;
                    BookHistory realBookHistory = list.get(index);
                    BaseLibraryViewModel model = this.viewModel;
                    Objects.requireNonNull(model);
                    // the history entry is authoritative for the genre
                    if (bookProgress.genre != realBookHistory.genre) {
                        if (DebugFlags.isVerboseEnabled) {
                            LogUtils2.infoLogAlt("progressGenreChanged", StringBuilderUtils.newBuilderWithText("id:").append(bookProgress.bookId).append(" bookProgress.genre:").append(bookProgress.genre).append(" realBookHistory.genre:").append(realBookHistory.genre).toString());
                            LogUtils2.logCallStack("progressGenreChanged");
                        }
                        bookProgress.genre = realBookHistory.genre;
                    }
                    // The progress object, fetched or new, is updated in place with the history
                    // row's name, cover and finish flag before it is passed into the item.
                    bookProgress.bookName = realBookHistory.bookName;
                    bookProgress.coverUrl = realBookHistory.coverUrl;
                    bookProgress.isFinish = realBookHistory.isFinish;
                    String historyBookId = ((BookHistory) element).bookId;
                    Intrinsics.checkNotNullExpressionValue(historyBookId, "historyItem.bookId");
                    Intrinsics.checkNotNullExpressionValue(bookKind, "bookType");
                    BookHistoryItem bookHistoryItem = new BookHistoryItem(historyBookId, bookKind, bookProgress);
                    bookHistoryItem.isFinished = ((BookHistory) element).isFinish;
                    bookHistoryItem.bookCategory = ((BookHistory) element).genre;
                    bookHistoryItem.tags = ((BookHistory) element).author;
                    // With progress, bookVersion is the chapter index, for example 12. Without
                    // progress, serialCount is parsed with 0 as the fallback, so "30" gives 30.
                    bookHistoryItem.bookVersion = hasProgress ? bookProgress.chapterIndex : AppUtils.parseIntOr(((BookHistory) element).serialCount, 0);
                    // A shelf match copies only its poolId; without a match, poolId is not
                    // touched.
                    Bookshelf bookshelf = (Bookshelf) shelfMap.get(bookKey);
                    if (bookshelf != null) {
                        bookHistoryItem.poolId = bookshelf.poolId;
                    }
                    String itemBookId = bookHistoryItem.bookId;
                    shelfMap.containsKey(new BookKey(itemBookId, bookKind));
                    // isOnShelf comes from the history row's filteredByPelneFen flag, not from the
                    // shelf lookup above.
                    bookHistoryItem.isOnShelf = ((BookHistory) element).filteredByPelneFen;
                    String version = ((BookHistory) element).serialCount;
                    String itemType = ((BookHistory) element).lastSerialCount;
                    // isDownloaded is assigned only for books without progress, from updateStatus,
                    // lastSerialCount and serialCount; for books with progress it is left
                    // untouched.
                    if (!hasProgress) {
                        bookHistoryItem.isDownloaded = AppUtilsKt.isUpdateNewer(((BookHistory) element).updateStatus, itemType, version);
                    }
                    // With progress, itemType copies bookVersion. Otherwise lastSerialCount is
                    // parsed, so serialCount "30" and lastSerialCount "28" give bookVersion 30 and
                    // itemType 28.
                    bookHistoryItem.itemType = hasProgress ? bookHistoryItem.bookVersion : AppUtils.parseIntOr(itemType, 0);
                    // The next six string fields are copied from the history row with null turned
                    // into "", so none of them reaches the item as null.
                    String lastChapterIndex = ((BookHistory) element).lastChapterIndex;
                    if (lastChapterIndex == null) {
                        lastChapterIndex = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(lastChapterIndex, "historyItem.lastChapterIndex ?: \"\"");
                    }
                    bookHistoryItem.setTitle(lastChapterIndex);
                    String lastTtsChapterIndex = ((BookHistory) element).lastTtsChapterIndex;
                    if (lastTtsChapterIndex == null) {
                        lastTtsChapterIndex = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(lastTtsChapterIndex, "historyItem.lastTtsChapterIndex ?: \"\"");
                    }
                    bookHistoryItem.setExtraInfo(lastTtsChapterIndex);
                    String language = ((BookHistory) element).language;
                    if (language == null) {
                        language = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(language, "historyItem.language ?: \"\"");
                    }
                    bookHistoryItem.setCoverUrl(language);
                    String firstChapterItemId = ((BookHistory) element).firstChapterItemId;
                    if (firstChapterItemId == null) {
                        firstChapterItemId = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(firstChapterItemId, "historyItem.firstChapterItemId ?: \"\"");
                    }
                    bookHistoryItem.setDescription(firstChapterItemId);
                    String author = ((BookHistory) element).author;
                    if (author == null) {
                        author = "";
                    }
                    bookHistoryItem.author = author;
                    String itemLanguage = list.get(index).categoryInfo;
                    if (itemLanguage == null) {
                        itemLanguage = "";
                    }
                    bookHistoryItem.language = itemLanguage;
                    bookHistoryItem.title2 = list.get(index).showCreationStatus;
                    // loadFromProgress is called only after all the fields above are assigned;
                    // isPinned and ttsAvailability are set after it.
                    bookHistoryItem.loadFromProgress();
                    bookHistoryItem.isPinned = AppUtilsKt.isBookDownloadable(bookProgress.bookId, bookProgress.genre);
                    bookHistoryItem.ttsAvailability = ((BookHistory) element).ttsAvailability;
                    items.add(bookHistoryItem);
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        } else {
            shelfQueryTime = 0;
            progressQueryTime = 0;
        }
        // Items are in history order up to here; the comparator sets the final order, and a list
        // of zero or one item is left as it is.
        if (items.size() > 1) {
            AppUtilsKt.sortListWith(items, new BookIndexComparator());
        }
        LogUtils2.debugLogAlt("BookLibraryViewModel", StringBuilderUtils.newBuilderWithText("getReadHistoryFromLocal -> total cost time:").append(SystemClock.elapsedRealtime() - this.startTime).toString());
        // Measured again after the log line, so it can be slightly larger than the logged total.
        long loadDataTime = SystemClock.elapsedRealtime() - this.startTime;
        int size = items.size();
        boolean firstEnter = this.viewModel.isFirstEnter;
        Intrinsics.checkNotNullParameter("last_read", "tabName");
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            category.put("tab_name", "last_read");
            category.put("data_from_local", true);
            category.put("is_first_enter", firstEnter);
            metric.put("load_data_time", loadDataTime);
            metric.put("book_size", size);
            // A query time is reported only when it is above 0. A query that took under a
            // millisecond, or was skipped for an empty history, adds no extra entry.
            if (progressQueryTime > 0) {
                extra.put("progress_query_time", progressQueryTime);
            }
            if (shelfQueryTime > 0) {
                extra.put("bookshelf_query_time", shelfQueryTime);
            }
            // Any exception from building the JSON or sending the event is swallowed, so the items
            // are still returned.
            EventReporter.report("book_library_monitor", category, metric, extra);
        } catch (Exception e) {
        }
        // Cleared after every run, empty or not, so later runs report is_first_enter false unless
        // something sets the flag again.
        this.viewModel.isFirstEnter = false;
        // Wraps the items in a Single that emits them at once, which is the form the flatMap step
        // needs.
        return new SingleJust(items);
    }
}
