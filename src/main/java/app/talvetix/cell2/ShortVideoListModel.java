/*
 * Keeps a cell's short-video list in step with reading history. When a history record arrives for
 * a book, that id moves to the front, the list is rebuilt from stored history on an io thread, and
 * read progress is queried again. Series page enter and leave events gate these steps through
 * volatile flags. A progress fetch runs only once history has been requested, when no rebuild is
 * in flight and the page is visible. Results land in readProgress, and the listener is notified on
 * the main thread. The first successful fetch after a page entry posts a refresh event.
 */
package app.talvetix.cell2;

import android.os.Bundle;

import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.bookhistory.BookHistoryRepository;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.image.LogUtils2;
import app.page.cache.CellCache;
import app.progress2.ReadProgressRepository;
import app.series.event.SeriesEvent;
import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskCenterProxy;
import app.util2.AppUtils;
import app.webview4.WebViewEvent;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShortVideoListModel extends BookListCell {
    /**
     * Optional; it is notified on the main thread after each successful progress fetch.
     */
    public BookListListener listener;
    /**
     * Set on page entry and cleared by onSeriesPageExit, so repeated enter or exit events act only
     * once.
     */
    public volatile boolean seriesPageEntered;
    /**
     * True while a history-driven list rebuild runs; fetchReadProgress and the delayed exit check
     * both hold back until it clears.
     */
    public volatile boolean updatingBookList;
    /**
     * The books to show, kept in the same order as bookIds after each rebuild.
     */
    public final CopyOnWriteArrayList<ApiBookInfo> books = new CopyOnWriteArrayList<>();
    /**
     * Display order by book id; the most recently recorded book sits at index 0.
     */
    public final CopyOnWriteArrayList<String> bookIds = new CopyOnWriteArrayList<>();
    /**
     * Every id seen in a history record. Nothing in this class removes entries, so each fetch
     * queries all of them, repeats included.
     */
    public final CopyOnWriteArrayList<String> pendingSeriesIds = new CopyOnWriteArrayList<>();
    /**
     * Starts true; it is false between page entry and the leave event.
     */
    public volatile boolean seriesPageVisible = true;
    /**
     * Maps book id to chapterIndex + 1, so a stored chapterIndex of 4 is kept as 5.
     */
    public final ConcurrentHashMap<String, Integer> readProgress = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> historyFlags = new ConcurrentHashMap<>();
    /**
     * False until the first history record has been handled, which keeps fetchReadProgress idle
     * before then.
     */
    public volatile boolean historyRequested;
    /**
     * Cleared on page entry. The next successful fetch posts the refresh event and sets this back,
     * so each entry yields at most one event.
     */
    public volatile boolean historyRefreshed = true;

    public interface BookListListener {
        void onBookListChanged(ShortVideoListModel shortVideoListModel);
    }

    /* Runs the delayed exit check once the series page has been left. */
    private final class DelayedExitCheck extends Lambda<Unit> implements Function0<Unit> {
        public DelayedExitCheck() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // If a rebuild is running, this skips. The rebuild's own handlers call
            // onSeriesPageExit when seriesPageVisible is true, which it is after the leave event.
            if (!ShortVideoListModel.this.updatingBookList) {
                ShortVideoListModel.this.onSeriesPageExit();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Copies the cell's books and their ids in matching order; a null book list leaves both lists
     * empty.
     */
    public ShortVideoListModel(final CellViewData cellViewData) {
        super(cellViewData);
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
        List<ApiBookInfo> list = cellViewData.books;
        if (list != null) {
            this.books.addAll(list);
            ArrayList ids = new ArrayList(AppUtilsKt.collectionSizeOrDefault(list, 10));
            for (ApiBookInfo apiBookInfo : list) {
                ids.add(apiBookInfo.id);
            }
            this.bookIds.addAll(ids);
        }
    }

    /**
     * Does nothing unless no rebuild is in flight, history has been requested and the page is
     * visible; the rebuild completion and onSeriesPageExit call it again later. It queries
     * progress for every pending series id on an io thread, records the results, then notifies on
     * the main thread.
     */
    public final void fetchReadProgress() {
        if (!this.updatingBookList && this.historyRequested && this.seriesPageVisible) {
            // Each pending id becomes a series-kind key; an empty pending list still runs the
            // query, with no keys.
            final ArrayList keys = new ArrayList();
            Iterator<String> it = this.pendingSeriesIds.iterator();
            while (it.hasNext()) {
                keys.add(new BookKey(it.next(), BookKind.SERIES));
            }
            Observable.create(new ObservableOnSubscribe() {
                @Override
                public final void subscribe(ObservableEmitter emitter) {
                    List<BookKey> list = keys;
                    Intrinsics.checkNotNullParameter(emitter, "it");
                    // Runs on an io thread because of the subscribeOn below.
                    List<BookProgress> progressList = ReadProgressRepository.getInstance().queryProgress(list);
                    emitter.onNext(progressList);
                    emitter.onComplete();
                }
            }).map(new io.reactivex.functions.Function() {
                @Override
                public final Object apply(Object obj) {
                    ShortVideoListModel shortVideoListModel = ShortVideoListModel.this;
                    List<BookProgress> list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "it");
                    // Still on the io thread, before observeOn hands the list to the main thread;
                    // a later entry for the same book overwrites an earlier one.
                    for (BookProgress bookProgress : list) {
                        ConcurrentHashMap<String, Integer> progressMap = shortVideoListModel.readProgress;
                        String bookId = bookProgress.bookId;
                        Intrinsics.checkNotNullExpressionValue(bookId, "book.bookId");
                        int chapterIndex = bookProgress.chapterIndex;
                        progressMap.put(bookId, Integer.valueOf(chapterIndex + 1));
                    }
                    return list;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object obj) {
                    ShortVideoListModel shortVideoListModel = ShortVideoListModel.this;
                    Objects.requireNonNull(shortVideoListModel);
                    LogUtils2.debugLogAlt("ShortVideoListModel", "handleVideoReadHistoryUpdate: ");
                    // Runs on the main thread because of
                    // observeOn(AndroidSchedulers.mainThread()).
                    BookListListener listener = shortVideoListModel.listener;
                    if (listener != null) {
                        listener.onBookListChanged(shortVideoListModel);
                    }
                    if (!shortVideoListModel.historyRefreshed) {
                        LogUtils2.debugLogAlt("ShortVideoListModel", "video_history_refresh");
                        BusProvider.post(new WebViewEvent("video_history_refresh", null, 2));
                        shortVideoListModel.historyRefreshed = true;
                    }
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object obj) {
                    Throwable th = (Throwable) obj;
                    // Errors are only logged. readProgress keeps its old values, the listener is
                    // not called and historyRefreshed stays false, so the next successful fetch
                    // still posts the event.
                    LogUtils2.errorLogAlt("ShortVideoListModel", AppUtils.concatThrowable("fetchReadProgress: ", th));
                }
            });
        }
    }

    /**
     * Acts once per entry; a second call before another enter event does nothing. During a rebuild
     * the inner fetch returns early, and the rebuild's completion fetches instead.
     */
    public final void onSeriesPageExit() {
        if (this.seriesPageEntered) {
            this.seriesPageEntered = false;
            LogUtils2.debugLogAlt("ShortVideoListModel", "onSeriesPageExit: ");
            fetchReadProgress();
        }
    }

    /**
     * Dispatches on the action's ordinal. 0 marks page entry. 1 marks the page shown again and
     * schedules the exit check. 2 handles a history record. Other ordinals are ignored.
     */
    public final void onSeriesPageChanged(SeriesEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Bundle bundle = event.extras;
                    if (bundle == null) {
                        LogUtils2.errorLogAlt("ShortVideoListModel", "receive HISTORY_RECORDE err, because extra is null!");
                        return;
                    }
                    final String string = bundle.getString("book_id");
                    LogUtils2.infoLogAlt("ShortVideoListModel", AppUtils.concatTwo("receive HISTORY_RECORDE, bookId=", string));
                    // A null or empty book id ends handling here with no state change.
                    if (!(string == null || string.length() == 0)) {
                        LogUtils2.debugLogAlt("ShortVideoListModel", AppUtils.concatTwo("updateBookListIds: bookId = ", string));
                        // Move to front: remove drops the first matching id, then the id is
                        // inserted at 0. So [a, b, c] with c becomes [c, a, b], and an unknown id
                        // d gives [d, a, b, c].
                        this.bookIds.remove(string);
                        this.bookIds.add(0, string);
                        this.historyFlags.put(string, Boolean.FALSE);
                        // Added every time, even when the id is already pending.
                        this.pendingSeriesIds.add(string);
                        final ArrayList filterList = new ArrayList();
                        // Set before the async query starts, so fetchReadProgress and the delayed
                        // exit check wait; both result handlers clear it.
                        this.updatingBookList = true;

                        /* Keeps histories of books in this list and records their read progress. */
                        final class HistoryFilter extends Lambda<Boolean> implements Function2<BookHistory, BookProgress, Boolean> {
                            HistoryFilter() {
                                super(2);
                            }

                            @Override
                            public Boolean invoke(BookHistory bookHistory, BookProgress bookProgress) {
                                Intrinsics.checkNotNullParameter(bookProgress, "progress");
                                if (bookHistory == null) {
                                    return Boolean.FALSE;
                                }
                                boolean contains = ShortVideoListModel.this.bookIds.contains(bookHistory.bookId);
                                if (contains) {
                                    filterList.add(bookHistory);
                                    ShortVideoListModel.this.readProgress.put(bookHistory.bookId, Integer.valueOf(bookProgress.chapterIndex + 1));
                                }
                                return Boolean.valueOf(contains);
                            }
                        }

                        // Both subscribeOn and observeOn use io, so the result handler below runs
                        // on an io thread, not the main thread.
                        BookHistoryRepository.getInstance().getFilteredProgress(3, new HistoryFilter()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object obj) {
                                ShortVideoListModel model = ShortVideoListModel.this;
                                Iterable progressList = (List) obj;
                                // Snapshots of the current books and parsed items are taken before
                                // books is cleared, so old entries can still be matched by id.
                                ArrayList oldBooks = new ArrayList();
                                oldBooks.addAll(model.books);
                                ArrayList oldItems = new ArrayList();
                                oldItems.addAll(model.getBookList());
                                CopyOnWriteArrayList<ApiBookInfo> newBooks = model.books;
                                // books is rebuilt in place; until the loop ends it holds only the
                                // entries added so far.
                                newBooks.clear();
                                // Walks bookIds in order, so the new list follows the
                                // move-to-front order. A filtered history with a matching progress
                                // entry in the result wins. Otherwise the previous ApiBookInfo
                                // with that id is reused. An id with neither is left out.
                                for (String bookId : model.bookIds) {
                                    BookHistory history = null;
                                    for (Object item : filterList) {
                                        if (Intrinsics.areEqual(bookId, ((BookHistory) item).bookId)) {
                                            history = (BookHistory) item;
                                            break;
                                        }
                                    }
                                    BookProgress progress = null;
                                    for (Object item : progressList) {
                                        if (Intrinsics.areEqual(bookId, ((BookProgress) item).bookId)) {
                                            progress = (BookProgress) item;
                                            break;
                                        }
                                    }
                                    // Example: bookIds [c, a, b], where only c has both history
                                    // and progress, gives c from its history and a and b from the
                                    // old list.
                                    if (history != null && progress != null) {
                                        newBooks.add(history.toApiBookInfo());
                                        continue;
                                    }
                                    ApiBookInfo info = null;
                                    for (Object item : oldBooks) {
                                        if (Intrinsics.areEqual(((ApiBookInfo) item).id, bookId)) {
                                            info = (ApiBookInfo) item;
                                            break;
                                        }
                                    }
                                    if (info != null) {
                                        newBooks.add(info);
                                    }
                                }
                                CellViewData cell = model.getCell();
                                if (cell != null) {
                                    // The cell now refers to the same books list object, not a
                                    // copy.
                                    cell.books = newBooks;
                                }
                                List<ItemDataModel> parsedBooks = model.parseBookData(newBooks);
                                // Carries flag = true from old parsed items to new ones with the
                                // same book id; other new items keep whatever parseBookData set.
                                for (ItemDataModel oldItem : (ArrayList<ItemDataModel>) oldItems) {
                                    if (oldItem.flag) {
                                        ItemDataModel match = null;
                                        for (ItemDataModel item : parsedBooks) {
                                            if (Intrinsics.areEqual(item.bookId, oldItem.bookId)) {
                                                match = item;
                                                break;
                                            }
                                        }
                                        if (match != null) {
                                            match.flag = true;
                                        }
                                    }
                                }
                                model.setBookList(parsedBooks);
                                if (model.getCell() != null) {
                                    // Stores the updated cell in CellCache under the page
                                    // arguments built here.
                                    CellCache.getInstance().store(model.getCell(), new PageArgs(PageType.TALVETIX, null, 2));
                                }
                                if (model.seriesPageVisible) {
                                    // updatingBookList is still true here, so the fetch inside
                                    // onSeriesPageExit returns early. The call only clears
                                    // seriesPageEntered, and the fetch below does the query.
                                    model.onSeriesPageExit();
                                }
                                // Cleared before the fetch, because fetchReadProgress returns
                                // early while it is set.
                                model.updatingBookList = false;
                                model.fetchReadProgress();
                            }
                        }, new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object obj) {
                                ShortVideoListModel shortVideoListModel = ShortVideoListModel.this;
                                Throwable th = (Throwable) obj;
                                // No progress fetch follows a failure, so readProgress holds only
                                // what the filter stored.
                                LogUtils2.errorLogAlt("ShortVideoListModel", AppUtils.concatThrowable("updateBookList: ", th));
                                if (shortVideoListModel.seriesPageVisible) {
                                    shortVideoListModel.onSeriesPageExit();
                                }
                                shortVideoListModel.updatingBookList = false;
                            }
                        });
                        // Set right after subscribing, before the query finishes;
                        // fetchReadProgress still waits because updatingBookList is true.
                        this.historyRequested = true;
                    }
                }
            } else {
                // The exit runs after a 200 ms delay. If a rebuild is still running then, the
                // check skips and the rebuild's handlers perform the exit.
                this.seriesPageVisible = true;
                TaskCenterProxy taskCenter = TaskCenterProxy.getDefault();
                Intrinsics.checkNotNullExpressionValue(taskCenter, "getDefault()");
                app.player.callback.AppUtils.postTaskDelayed(taskCenter, "onSeriesPageChanged", 200L, new DelayedExitCheck());
            }
        } else if (!this.seriesPageEntered) {
            LogUtils2.debugLogAlt("ShortVideoListModel", "onSeriesPageEnter: ");
            // Entry marks the page hidden for fetch purposes and arms one refresh event for the
            // next successful fetch; further entry events are ignored until an exit clears the
            // flag.
            this.seriesPageEntered = true;
            this.seriesPageVisible = false;
            this.historyRefreshed = false;
        }
    }
}
