/*
 * Drives a detail page that can page through a list of books, with currentPosition as an index
 * into the data source's id list; getCurrentBookId, getBookInfo and getGenre all read through it.
 * The constructor reads the launch Bundle and page recorder, checks that the given position really
 * holds the launch book, finishing the activity if it does not, and registers on the message bus.
 * addBookshelf and removeBookshelf run RxJava chains whose handler classes stamp and clear
 * per-book times and call back with the position captured at call time.
 */
package app.detail.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import analytics.event.Params;
import app.book.data.BookDataRepository;
import app.book.detail.data.BookDetailDataStorage;
import app.book.detail.data.BookDetailReporter;
import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.history.draft.BookKey;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.model.BookCategory;
import app.bookdetail.data.BookDetailData;
import app.config.model.TimeConfig;
import app.detail.contract.BookDetailPresenterApi;
import app.detail.contract.BookDetailView;
import app.image.AppLog2;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.scene.store.SceneStore;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import reader.event.BookList;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import push.util.PushUtils;

public final class BookDetailPresenter {
    public final BookDetailView view;
    public final BookDetailPresenterApi dataSource;
    public final BookDetailReporter eventReporter;
    public final Activity activity;

    public final DetailGoReaderControl readerSettings;

    /**
     * Cooldown window compared against addingTimes stamps in isInCooldown; read from remote
     * settings at construction, with TimeConfig(0, 1) used when none is returned.
     */
    public final int cooldownMillis;

    /**
     * Book id to SystemClock.elapsedRealtime stamp. BookshelfRemoveStartConsumer puts an entry
     * when a removal is subscribed, and the removal's complete or error handler drops it;
     * isInCooldown reads this map.
     */
    public final HashMap<String, Long> addingTimes = new HashMap<>();
    /**
     * Book id to elapsedRealtime stamp, put by BookshelfAddStartConsumer when an add is subscribed
     * and dropped by the add's complete or error handler.
     */
    public final HashMap<String, Long> removingTimes = new HashMap<>();

    public long reportStartTime;
    public boolean isReporting;

    public final Bundle arguments;

    /**
     * Taken from the recorder's module_name extra via toString; stays empty when absent.
     */
    public String moduleName = "";

    public final PageRecorder pageConfig;
    public String enterFromPage = "";
    /**
     * From key_need_show_exit_recommend, true by default; ReaderTurnModeLambda passes it on when
     * opening the reader.
     */
    public boolean showExitRecommend = true;

    /**
     * The trimmed launch book id; isSwitchable compares against it, so the launch book itself
     * never counts as switchable.
     */
    public String bookId = "";
    public int genre;
    public boolean isComic;

    /**
     * Index into dataSource.getBookIds(); set only for lists of more than one book, otherwise left
     * at 0.
     */
    public int currentPosition;

    public boolean turnModeChecked;

    public Disposable subscription;


    // Java 内部接口
    public interface BookshelfResultCallback {
        void onResult(int position, boolean success);
    }

    public BookDetailPresenter(Activity activity, Bundle arguments, BookDetailView mBookDetailView) {
        Intrinsics.checkNotNullParameter(mBookDetailView, "mBookDetailView");
        this.activity = activity;
        this.arguments = arguments;
        this.view = mBookDetailView;
        eventReporter = new BookDetailReporter();
        if (activity != null) {
            activity.getApplicationContext();
        }

        BookDetailActivity detailActivity = activity instanceof BookDetailActivity ? (BookDetailActivity) activity : null;
        dataSource = new BookDetailDataStorage(detailActivity, arguments);

        readerSettings = new DetailGoReaderControl(activity, this.arguments);

        PageRecorder recorder = AppUtils.getPageRecordFromIntent(this.activity);
        // A fresh PageRecorder is used when the intent carries none, so pageConfig is never null
        // below.
        this.pageConfig = recorder == null ? new PageRecorder() : recorder;

        this.enterFromPage = "";
        this.showExitRecommend = true;
        this.genre = BookCategory.NOVEL.getValue();
        this.isComic = this.genre == BookCategory.COMIC.getValue();
        TimeConfig timeConfig = (TimeConfig) SsConfigManager.getSettings(IRemoveRequestMaxTimeV430Config.class);
        this.cooldownMillis = (timeConfig == null ? new TimeConfig(0, 1) : timeConfig).getTime();

        String rawBookId;
        String trimmedBookId;
        // Surrounding whitespace is trimmed, so " 42 " becomes "42"; a missing Bundle or key
        // yields null, which the id check below treats as empty.
        if (arguments != null && (rawBookId = arguments.getString("bookId")) != null) {
            trimmedBookId = kotlin.text.StringsKt.trim(rawBookId).toString();
        } else {
            trimmedBookId = null;
        }

        String enterFrom = arguments != null ? arguments.getString("enterFromPage") : null;
        this.enterFromPage = enterFrom != null ? enterFrom : "";

        // Defaults to true both when arguments are null and when the key is missing.
        this.showExitRecommend = arguments != null ? arguments.getBoolean("key_need_show_exit_recommend", true) : true;

        Intrinsics.areEqual(this.enterFromPage, "trending");
        Serializable moduleNameStr = pageConfig.extraInfo.get("module_name");
        if (moduleNameStr != null) {
            moduleName = moduleNameStr.toString();
        }

        this.genre = this.pageConfig.getIntExtra("genre", BookCategory.NOVEL.getValue());
        this.isComic = this.genre == BookCategory.COMIC.getValue();
        // An empty or missing id only logs an error: bookId stays empty and currentPosition stays
        // 0.
        if (trimmedBookId != null && trimmedBookId.length() != 0) {
            bookId = trimmedBookId;
            ArrayList<String> bookIds = (ArrayList<String>) ((BookDetailDataStorage) this.dataSource).getBookIds();
            if (bookIds.size() > 1) {
                // A non-negative position argument wins; otherwise the id's index is used, with -1
                // falling back to 0. Example: ids [a, b, c], id b and no position give 1.
                int position = arguments != null ? arguments.getInt("position", -1) : -1;
                if (position >= 0) {
                    this.currentPosition = position;
                } else {
                    position = bookIds.indexOf(trimmedBookId);
                    if (position == -1) {
                        position = 0;
                    }

                    this.currentPosition = position;
                }

                position = this.currentPosition;
                // The size check runs first, so get never goes out of range. Example: position 5
                // with three ids, or position 0 holding another id, reports an
                // IllegalArgumentException and finishes the activity unless it is already
                // finishing or destroyed.
                if (position >= bookIds.size() || !Intrinsics.areEqual(bookIds.get(position), trimmedBookId)) {
                    PushUtils.reportThrowable(new IllegalArgumentException("please check position! currentPosition:" + position + ", total list size:" + bookIds.size()));
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }

            AppLog2.infoLog("BookDetailPresenter", "bookId is: " + trimmedBookId + " currentPosition=" + this.currentPosition);
        } else {
            AppLog2.errorLogAlt("BookDetailPresenter", "bookId is isEmpty!");
        }

        BusProvider.register(this);
    }

    /**
     * Called by the add handlers: true stamps bookId in removingTimes with the elapsedRealtime
     * clock, false drops the entry.
     */
    public static void setRemovingState(BookDetailPresenter presenter, String bookId, boolean isRemoving) {
        if (isRemoving) {
            presenter.removingTimes.put(bookId, SystemClock.elapsedRealtime());
        } else {
            presenter.removingTimes.remove(bookId);
        }

    }

    /**
     * Called by the remove handlers: true stamps bookId in addingTimes, false drops it;
     * isInCooldown reads this map.
     */
    public static void setAddingState(BookDetailPresenter presenter, String bookId, boolean isAdding) {
        if (isAdding) {
            presenter.addingTimes.put(bookId, SystemClock.elapsedRealtime());
        } else {
            presenter.addingTimes.remove(bookId);
        }

    }

    /**
     * Adds the current book to the user's bookshelf through the shelf manager; the add consumers
     * stamp the book while the add runs, report add_bookshelf and tell callback the result.
     */
    public final void addBookshelf(boolean showToast, BookshelfResultCallback callback) {
        // The id and position are captured now, so the handlers report on this book even if the
        // user pages before the chain finishes.
        String id = getCurrentBookId();
        BookDetailData data = getBookInfo(currentPosition);
        // Read mode comes from the loaded book type; parseReadMode gets null when the detail or
        // its book info isn't loaded.
        BookHistoryDraft book = new BookHistoryDraft(id, AppUtilsKt.parseReadMode(data != null && data.bookInfo != null ? data.bookInfo.bookType : null), null, id);
        // The shelf lists its books joined with their stored rows (chapter count, name, cover):
        // the loaded detail's book info is stored first.
        ApiBookInfo info = data != null ? data.bookInfo : null;
        // doOnSubscribe sits after andThen, so the stamp is set on subscription, before the
        // io-thread save starts. The add is subscribed only once the save completes, and a failure
        // in either step reaches BookshelfAddErrorConsumer. Results are observed on the main
        // thread because the handlers show toasts.
        Completable.fromAction(() -> BookDataRepository.getInstance().saveBookInfo(info)).subscribeOn(Schedulers.io())
                .andThen(BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(), Collections.singletonList(book)))
                .doOnSubscribe(new BookshelfAddStartConsumer(this, book))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookshelfAddCompleteAction(this, book, showToast, id, activity != null ? activity.getIntent() : null, enterFromPage, genre, callback, currentPosition),
                        new BookshelfAddErrorConsumer(this, book, showToast, callback, currentPosition));
    }

    /**
     * Takes the current book off the user's bookshelf through the shelf manager; the remove
     * consumers stamp the book while the removal runs, toast its result and tell callback.
     */
    public final void removeBookshelf(BookshelfResultCallback callback) {
        BookDetailData data = getBookInfo(currentPosition);
        BookKey book = new BookKey(getCurrentBookId(), AppUtilsKt.parseReadMode(data != null && data.bookInfo != null ? data.bookInfo.bookType : null));
        // No book info is saved before a removal; doOnSubscribe stamps addingTimes as the deletion
        // is subscribed.
        BookShelfManager.getInstance().deleteBookShelf(AccountManager2.getInstance().getUserIdString(), Collections.singletonList(book))
                .doOnSubscribe(new BookshelfRemoveStartConsumer(this, book))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookshelfRemoveCompleteAction(this, book, callback, currentPosition),
                        new BookshelfRemoveErrorConsumer(this, book, callback, currentPosition));
    }

    public static void reportClick(BookDetailPresenter presenter, String clickedEvent, Activity activity, String enterFrom, String catTag, int defaultMask) {
        // Bit 8 of defaultMask replaces catTag with null: a mask of 8 or 12 drops it, while 4
        // keeps it.
        String reportCatTag = (defaultMask & 8) != 0 ? null : catTag;

        Intrinsics.checkNotNullParameter(clickedEvent, "clickedEvent");
        String currentBookId = presenter.getCurrentBookId();
        int currentGenre = presenter.getGenre();
        AppUtils.reportBookOpenWithDefaults(presenter.eventReporter, currentBookId, presenter.isSwitchable(currentBookId), clickedEvent, null, String.valueOf(currentGenre), null, activity != null ? activity.getIntent() : null, reportCatTag, 40, null);
    }

    /**
     * Starts from the recorder genre and replaces it with the loaded book's genre when that parses
     * as an int: "4" returns 4, while null, "" or "abc" keep the stored value.
     */
    public final int getGenre() {
        int result = this.genre;
        BookDetailData data = this.getBookInfo(this.currentPosition);

        ApiBookInfo bookInfo;
        String bookGenre;
        if (data != null && (bookInfo = data.bookInfo) != null) {
            bookGenre = bookInfo.genre;
        } else {
            bookGenre = null;
        }

        if (bookGenre != null && bookGenre.length() != 0) {
            try {
                result = Integer.parseInt(bookGenre);
            } catch (NumberFormatException ignored) {
            }
        }

        return result;
    }

    public final List<String> getBookIds() {
        return this.dataSource.getBookIds();
    }

    public final BookDetailData getBookInfo(int index) {
        return this.dataSource.getBookDetailAt(index);
    }

    /**
     * Returns a status key or null. Completed books come first. Otherwise, when both publish time
     * and frequency are positive, the next update is expected at lastPublishTime seconds times
     * 1000 plus frequency days in ms. Example: 1000000 s and 2 days give 1172800000 ms, already
     * past, so update_nextupdate_delay. Missing or non-positive values give ongoing; a null book
     * or any parse failure gives null.
     */
    public final String getUpdateStatus(ApiBookInfo bookInfo) {
        String status = null;
        if (bookInfo != null) {
            try {
                String creationStatus = bookInfo.creationStatus;
                String lastPublishTime = bookInfo.lastPublishTime;
                Long lastPublishTimestamp;
                if (lastPublishTime != null) {
                    Intrinsics.checkNotNullExpressionValue(lastPublishTime, "lastPublishTime");
                    lastPublishTimestamp = Long.parseLong(lastPublishTime);
                } else {
                    lastPublishTimestamp = null;
                }

                String frequencyStr = bookInfo.publishFrequency;
                Integer frequency;
                if (frequencyStr != null) {
                    Intrinsics.checkNotNullExpressionValue(frequencyStr, "publishFrequency");
                    frequency = Integer.parseInt(frequencyStr);
                } else {
                    frequency = null;
                }


                if (creationStatus != null && AppUtilsKt.isStatusZero(creationStatus)) {
                    status = "common_book_status_completed";
                } else if (lastPublishTimestamp != null && frequency != null &&
                        lastPublishTimestamp > 0 && frequency > 0) {
                    long now = System.currentTimeMillis();
                    // 24L makes the product long so large frequencies don't overflow int.
                    long diff = lastPublishTimestamp * 1000 + frequency * 24L * 60 * 60 * 1000;
                    if (diff < now) {
                        status = "update_nextupdate_delay";
                    } else {

                        // Produces, for example, update_frequncy_2 for a two-day frequency.
                        status = String.format("update_frequncy_%s", Arrays.copyOf(new Object[]{frequency}, 1));

                        Intrinsics.checkNotNullExpressionValue(status, "format(format, *args)");

                    }
                } else {
                    status = "common_book_status_ongoing";
                }
            } catch (Exception ignored) {
            }
        }

        return status;
    }

    public final String getCurrentBookId() {
        List<String> bookIds = this.dataSource.getBookIds();
        // Returns "" when currentPosition is at or past the end, including for an empty list.
        String bookId = this.currentPosition >= bookIds.size() ? "" : bookIds.get(this.currentPosition);
        return bookId;
    }

    /**
     * True only when the current detail is loaded and its book is not in the cooldown that a
     * removal starts.
     */
    public final boolean shouldShowAddPrompt() {
        BookDetailData data = this.getBookInfo(this.currentPosition);
        boolean result = false;
        if (data != null && data.isLoaded) {
            String id = data.bookInfo.id;
            Intrinsics.checkNotNullExpressionValue(id, "it.apiBookInfo.id");
            if (!this.isInCooldown(id)) {
                result = true;
            }
        }

        return result;
    }


    public final boolean isSwitchable(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");

        // Example: launch id a with ids [a, b]: b is switchable and a is not; a single-book list
        // is never switchable.
        return !Intrinsics.areEqual(this.bookId, bookId) && this.getBookIds().size() > 1;
    }

    public final boolean isInCooldown(String bookId) {
        // A missing entry reads as -1, so unknown books are never in cooldown. Example: with
        // cooldownMillis 3000, a stamp 1000 ms old gives true and one 4000 ms old gives false.
        long timestamp = addingTimes.get(bookId) != null ? addingTimes.get(bookId) : -1;
        if (timestamp > 0) {
            long elapsed = SystemClock.elapsedRealtime() - timestamp;
            return elapsed < cooldownMillis;
        }
        return false;
    }

    public final void reportSwitchBook(Intent intent, ApiBookInfo apiBook, boolean fromPager, String genre,
                                       boolean isLocal, Integer readingCount) {
        String bookId = this.getCurrentBookId();
        boolean switchable = this.isSwitchable(bookId);
        // Position is reported 1-based, so index 0 goes out as "1".
        eventReporter.reportGoDetail(
                intent,
                bookId,
                String.valueOf(currentPosition + 1),
                switchable,
                getUpdateStatus(apiBook),
                fromPager,
                apiBook != null ? apiBook.genre : null,
                isLocal,
                readingCount,
                false
        );

        // 上报点击事件
        int genre1 = getGenre();
        AppUtils.reportBookOpenWithDefaults(
                eventReporter,
                getCurrentBookId(),
                isSwitchable(bookId),
                "switch_book",
                null,
                String.valueOf(genre1),
                genre,
                activity != null ? activity.getIntent() : null,
                null,
                136, null);
    }


    /**
     * Reports stay_page only when the reporter already holds moduleParams, such as those
     * BookshelfAddCompleteAction parses; stay_time is the elapsed time since
     * reporter.enterElapsedMs. moduleParams is cleared after sending, so a second call sends
     * nothing until it is set again.
     */
    public final void reportStayTime(
            ApiBookInfo apiBookInfo,
            boolean isLocalBook,
            Integer currentReadingBooksCount) {
        BookDetailReporter reporter = this.eventReporter;
        String updateStatus = getUpdateStatus(apiBookInfo);
        String bookGenre = apiBookInfo != null ? apiBookInfo.genre : null;
        Params params = reporter.moduleParams;
        if (params != null) {
            params.put("stay_time", SystemClock.elapsedRealtime() - reporter.enterElapsedMs);
            if (updateStatus != null) {
                params.put("creation_update_status", updateStatus);
            }
            params.put("has_download", String.valueOf(isLocalBook));
            reporter.fillGenre(params, params, bookGenre);
            // The reading count is sent only when positive, otherwise as an empty string.
            params.put("num_is_reading", currentReadingBooksCount != null && currentReadingBooksCount > 0 ? currentReadingBooksCount.toString() : "");
            ReportManager.reportEvent("stay_page", params);
            reporter.moduleParams = null;
        }
    }

    /**
     * Logs why load-more is off, with the scene state chosen by isComic; the isLoadingMoreEnable
     * part is always false.
     */
    public final void logLoadMore(int page) {
        Intrinsics.areEqual(enterFromPage, "trending");

        String message = "LoadMoreCondition=false! because: mEnterFromPage=" + enterFromPage +
                " isLoadingMoreEnable=" + false +
                " getHasMore=" + SceneStore.stateFor(this.isComic ? TabScene.Comic : TabScene.Novel).hasMore +
                " getNextNum=" + SceneStore.getPageSize(this.isComic) + ' ';

        AppLog2.infoLog("BookDetailPresenter", message);
    }

    /**
     * Handles BookList bus events. When the first key matches both the id and the parsed read mode
     * of the current book, it sets the current detail's isLoaded flag, the one shouldShowAddPrompt
     * requires, and asks the view to showLoading. Events for other books, or arriving before the
     * current book info exists, are ignored.
     */
    @Subscriber
    public final void onAddBookshelfCallback(BookList data) {
        if (data != null) {
            if (data.books != null && !data.books.isEmpty()) {
                List<BookKey> books = data.books;
                BookDetailData current = this.getBookInfo(this.currentPosition);
                ApiBookInfo bookInfo = current != null ? current.bookInfo : null;


                if (bookInfo != null) {
                    if (!books.isEmpty() && Intrinsics.areEqual(books.get(0).bookId, bookInfo.id) &&
                            books.get(0).bookType == AppUtilsKt.parseReadMode(bookInfo.bookType)) {
                        current = this.getBookInfo(this.currentPosition);
                        if (current != null) {
                            boolean oldValue = current.isLoaded;
                            current.isLoaded = true;
                            BookDetailData updated = this.getBookInfo(this.currentPosition);
                            AppLog2.infoLog("BookDetailPresenter", "update isInLocalBookShelf oldValue:" + oldValue + " newValue:" + (updated != null ? Boolean.valueOf(updated.isLoaded) : null));
                            this.view.showLoading();
                        }
                    }
                }
            }
        }
    }

}
