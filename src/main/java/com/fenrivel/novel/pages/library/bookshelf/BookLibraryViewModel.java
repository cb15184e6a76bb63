/*
 * Holds the library screen's state and starts two loads. The local bookshelf load has its list
 * reported and posted by LocalBookListConsumer, and its errors dropped by ErrorIgnoringConsumer.
 * The read-history load is fetched by BookHistoryRepository and turned into items by
 * BookShelfMapper before success or failure is posted. Results reach the UI as Resource values
 * through the StatusMutableLiveData fields. The firstEnter and dataFromLocal flags are shared with
 * those helpers, which clear them after their first run so that later monitor events report false.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import app.account.AccountManager2;
import app.resource.Resource;
import app.anim.margin.BookHistoryItem;
import app.bookhistory.BookHistoryRepository;
import app.bookhistory.HistoryBuffer;
import app.book.history.draft.BookKey;
import app.bookshelf.list.LibraryReporter;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.image.LogUtils2;
import app.library.view.BookListCache;
import app.player.callback.AppUtils;
import app.util.builder.BuilderHelper;
import app.widget.scheme.ServiceLocator;
import bookshelf.model.BookShelfModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.pages.library.BaseLibraryViewModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookLibraryViewModel extends BaseLibraryViewModel {
    public static final BookLibraryViewModel EMPTY_INSTANCE = null;
    /**
     * Static, so one cache object is shared by every view model instance; listCache below points
     * to the same object.
     */
    public static final BookListCache userHelper = new BookListCache();
    /** The same cache, under the name the history list writes it by. */
    public static final BookListCache listCache = userHelper;

    public final StatusMutableLiveData<List<BookShelfModel>> bookShelfLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Boolean> flagLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookHistoryItem>> readHistoryLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Throwable> errorLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookKey>> progressLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<HistoryBuffer> historyItemLiveData = new StatusMutableLiveData<>();

    public Disposable loadDisposable;
    /**
     * Kept so that a new history request can see whether the previous one is still running.
     */
    public Disposable historyDisposable;

    /**
     * Reported as is_first_enter by BookShelfMapper, which sets it to false after it maps the
     * first history result.
     */
    public boolean firstEnter = true;
    /**
     * Passed to the local-bookshelf monitor event, then cleared by LocalBookListConsumer after the
     * first local load.
     */
    public boolean dataFromLocal = true;
    public long lastLoadTime;

    public final void loadBookShelfLocalData() {
        LogUtils2.infoLog("BookLibraryViewModel", "[getBookShelfLocalData]start");
        // Handed to the consumer so the reported time covers the whole query until the list
        // arrives on the main thread.
        long timeBefore = SystemClock.elapsedRealtime();
        BookShelfManager.getInstance().loadBookShelf(AccountManager2.getInstance().getUserIdString()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalBookListConsumer<>(timeBefore, this), ErrorIgnoringConsumer.INSTANCE);
    }

    /**
     * Starts at most one history request at a time; a call made while the kept disposable is still
     * live only logs a message and returns.
     */
    public final void loadReadHistory2() {
        Disposable disposable = historyDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            LogUtils2.infoLog("BookLibraryViewModel", "ignore current request for another book history request is running");
            return;
        }
        long timeBefore = SystemClock.elapsedRealtime();
        // History type 1 is requested when the series tab is available, otherwise type 2.
        boolean hasSeriesTab = AppUtils.getSeriesInfo(ServiceLocator.get(ISeries.class), false, false, 3, null).isAvailable();
        int type = hasSeriesTab ? 1 : 2;
        // Subscribed on the IO scheduler and observed on the main thread. BookShelfMapper turns
        // the raw pairs into sorted items and saves any changed progress before the success
        // consumer posts the list.
        this.historyDisposable = BookHistoryRepository.getInstance().getHistoryWithProgress(type)
                .map(new BookShelfMapper<>(timeBefore, this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
            @Override
            public void accept(Object o1) {
                List list = (List) o1;
                BookLibraryViewModel.this.readHistoryLiveData.postValue(new Resource(Resource.Status.SUCCESS, list, null, true));
                LogUtils2.infoLog("BookLibraryViewModel", "getReadHistoryFromServer success: " + list);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o1) {
                Throwable e1 = (Throwable) o1;
                // A failure is logged, reported under error_bookhistory, and the throwable is
                // posted to errorLiveData.
                StringBuilder builder = BuilderHelper.newBuilderWithText("getReadHistoryFromServer failed: ");
                LogUtils2.errorLogAlt("BookLibraryViewModel", BuilderHelper.appendErrorMessage(e1, builder));
                LibraryReporter reporter = LibraryReporter.instance;
                Intrinsics.checkNotNullExpressionValue(e1, "it");
                reporter.reportError("error_bookhistory", e1);
                BookLibraryViewModel.this.errorLiveData.postValue(new Resource(Resource.Status.SUCCESS, e1, null, true));
            }
        });
    }
}
