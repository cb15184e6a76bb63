/*
 * Keeps each user's book reading progress in the account's local database, reports changes to the
 * server, and merges the server's read history back into local rows. The reader calls
 * updateProgressInReader, which moves off the main thread and goes through updateProgress: the
 * progress is saved, then uploaded and announced by a local broadcast when it is a new book or
 * chapter or a finished one. getReadProgressFromServer fetches history, and mergeRemoteHistory
 * folds it into local rows, keeping the newer read time, then saves the rows and the book infos.
 * currentProgress and progressesByBookId hold the in-memory state of the reader paths. Many other
 * public methods are aliases that forward to these few.
 */
package app.progress2;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager2;
import app.activity.BookTypeUtils;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.data.BookDataRepository;
import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.shelf.dao.BookProgressDao;
import app.debug.DebugFlags;
import app.exception.ErrorCodeException;
import app.image.BaseRunner;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.rpc.RpcException;
import app.settings.cache.LocalCache;
import app.settings.ssconfig.AppUtilsKt;
import app.util.LogStrings;
import app.widget.scheme.ServiceLocator;
import appwidget.AppWidgetHelper;
import core.monitor.EventReporter;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetUserReadHistoryRequest;
import com.fenrivel.novel.rpc.model.GetUserReadHistoryResponse;
import com.fenrivel.novel.rpc.model.HistoryInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;
import com.fenrivel.novel.rpc.model.ReportUserReadHistoryRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReadProgressRepository {

    private static final String TAG = "BookProgressManager";

    public static final ReadProgressRepository Companion = null;

    /**
     * Built once under a lock through ProgressManagerFactory; getInstance and the accessor aliases
     * that call it all read this value.
     */
    public static final Lazy<ReadProgressRepository> instanceLazy = AppUtilsKt.lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED, ProgressManagerFactory.INSTANCE);

    /** The singleton, for the callers that read it as a field. */
    public static final ReadProgressRepository INSTANCE = instanceLazy.getValue();
    /** The same singleton under the name the comic resume lookup reads it by. */
    public static final ReadProgressRepository instance = INSTANCE;

    /** The progress table of the current account's database. */
    public static BookProgressDao progressDao() {
        // The database is resolved by the current user id on each call, so after an account switch
        // this returns the new user's table.
        return DBManager.Companion.getDatabase(AccountManager2.getInstance().getUserIdString()).progressDao();
    }

    //当前书籍阅读进度
    public BookProgress currentProgress = new BookProgress("", BookKind.READ);
    //所有书籍进度
    public Map<String, BookProgress> progressesByBookId = new LinkedHashMap<>();

    /**
     * The constructors do nothing; the field initializers supply a blank READ progress and an
     * empty map.
     */
    public ReadProgressRepository() {
    }

    public ReadProgressRepository(DefaultConstructorMarker marker) {
    }

    //获取单例
    public static final ReadProgressRepository getInstance() {
        return instanceLazy.getValue();
    }

    //移除旧书进度，切换当前书籍进度
    public final void switchBook(String removedBookId, String bookId) {
        // The old book's entry is removed first, so if removedBookId equals bookId the lookup
        // below misses and the fallback is used.
        progressesByBookId.remove(removedBookId);

        BookProgress bookProgress = progressesByBookId.get(bookId);
        // A book with no cached entry gets a blank READ progress with an empty book id rather than
        // null, so code that reads currentProgress needs no null check.
        if (bookProgress == null) {
            bookProgress = new BookProgress("", BookKind.READ);
        }
        currentProgress = bookProgress;
    }

    /**
     * 更新阅读器当前进度，在主线程调用时交给BaseRunner执行
     *
     * @param progress
     */
    public final void updateProgressInReader(final BookProgress progress) {
        LogUtils2.errorLogAlt(TAG, "updateProgressInReader:" + progress);
        // A null progress is ignored, and the cached state is left unchanged.
        if (progress == null)
            return;
        // The runnable saves before it updates the cache, because the report decision compares the
        // new progress against the previous currentProgress.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Example of the report decision: with b1 chapter c5 cached, a new b1 c5 at rate
                // 0.6 gives report false, so it is only saved; rate 1.0 or chapter c6 gives true,
                // which triggers the upload and the broadcast. The trailing 4 sets the bit in
                // updateProgress that forces reqLastChapter to false.
                LogUtils2.infoLog(TAG, "%1s update progress %2s", new Object[]{"reader", progress.toString()});
                //同一本书同一章节且未读完时不上报
                boolean report = !(Intrinsics.areEqual(currentProgress.bookId, progress.bookId) && currentProgress.bookType == progress.bookType
                        && Intrinsics.areEqual(currentProgress.chapterId, progress.chapterId) && !(progress.progressRate >= 1.0f));
                //本地保存进度并上传
                updateProgress(ReadProgressRepository.this, progress, report, false, 4);
                // Assigned only after updateProgress returns; if updateProgress throws, the cache
                // keeps the old progress.
                currentProgress = progress;
                // The map is keyed by book id alone, so the same id under another book type
                // replaces this entry.
                progressesByBookId.put(progress.bookId, progress);
            }
        };
        // updateProgress throws on the main thread, so main-thread calls are handed to BaseRunner.
        // Calls from any other thread run synchronously, and the cache is updated before this
        // method returns.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            BaseRunner.runOnBackground(runnable);
        } else {
            runnable.run();
        }
    }

    /** mergeRemoteHistory under the name the progress sync hands the server's history to. */
    public static final List applyServerHistory(
            ReadProgressRepository progressManager, List<? extends ReadHistoryInfo> historyList,
            boolean needReload) {
        return mergeRemoteHistory(progressManager, historyList, needReload);
    }

    //把服务器阅读历史合并到本地进度并保存
    public static final List mergeRemoteHistory(
            ReadProgressRepository progressManager, List<? extends ReadHistoryInfo> historyList,
            boolean needReload) {
        // Returns the merged list: every local progress of the current user, plus a new row for
        // each history entry with no local match, matched by book id and type.
        BookProgress progress;
        List progressList = new ArrayList();
        // Mask 1 makes the lookup use the logged-in user, so the null userId is ignored.
        List progressesList = getAllProgresses(progressManager, null, 1);
        progressList.addAll(progressesList);

        // The LinkedHashMap keeps local rows in database order and appends books found only on the
        // server after them.
        Map mergedProgressMap = new LinkedHashMap();
        Iterator itRealProgress = progressList.iterator();
        while (itRealProgress.hasNext()) {
            progress = (BookProgress) itRealProgress.next();
            // Two local rows with the same id and type leave only the later one in the map.
            mergedProgressMap.put(new BookKey(progress.bookId, progress.bookType), progress);
        }

        String rawValue;
        int genre;
        Iterator itHistory = historyList.iterator();
        while (itHistory.hasNext()) {
            ReadHistoryInfo historyInfo = (ReadHistoryInfo) itHistory.next();
            // The server's book type string is parsed with 0 as the fallback value before the
            // BookKind lookup.
            BookKind bkBookKind = BookKind.findByValue(AppUtils.parseIntOr(historyInfo.bookInfo.bookType, 0));
            BookKey bookKey = new BookKey(historyInfo.bookInfo.id, bkBookKind);
            progress = (BookProgress) mergedProgressMap.get(bookKey);
            // With no local row, one is built from the server entry at page 0 and marked sync 1,
            // because its position already comes from the server.
            if (progress == null) {
                BookProgress newProgress;
                newProgress = new BookProgress();
                newProgress.bookId = historyInfo.bookInfo.id;
                newProgress.bookType = BookKind.findByValue(AppUtils.parseIntOr(historyInfo.bookInfo.bookType, 0));
                newProgress.chapterId = historyInfo.lastReadItemInfo.itemId;
                newProgress.chapterTitle = historyInfo.lastReadItemInfo.title;
                newProgress.pageIndex = 0;
                newProgress.sync = 1;
                // The server chapter order is 1-based and the local index 0-based: order 12 gives
                // chapterIndex 11, and a missing order, with fallback 1, gives 0.
                newProgress.chapterIndex = AppUtils.parseIntOr(historyInfo.lastReadItemInfo.realChapterOrder, 1) - 1;

                // A null timestamp fails the not-null check and, like a malformed number, falls
                // back to the current time.
                try {
                    rawValue = historyInfo.lastReadItemInfo.readTimestampMs;
                    Intrinsics.checkNotNullExpressionValue(rawValue, "historyInfo.lastReadItemInfo.readTimestampMs");
                    newProgress.updateTime = Long.parseLong(rawValue);
                } catch (Exception e) {
                    newProgress.updateTime = System.currentTimeMillis();
                    e.printStackTrace();
                }

                // The rate here comes from the book info's readProgress, while the existing-row
                // path reads lastReadItemInfo.progressRate. A null or bad value gives 0.
                try {
                    rawValue = historyInfo.bookInfo.readProgress;
                    Intrinsics.checkNotNullExpressionValue(rawValue, "historyInfo.bookInfo.readProgress");
                    newProgress.progressRate = Float.parseFloat(rawValue);
                } catch (Exception e) {
                    newProgress.progressRate = 0.0f;
                    e.printStackTrace();
                }

                newProgress.bookName = historyInfo.bookInfo.name;
                newProgress.coverUrl = historyInfo.bookInfo.thumbUrl;
                newProgress.isFinish = AppUtilsKt.isStatusZero(historyInfo.bookInfo.creationStatus);
                newProgress.status = historyInfo.bookInfo.bookStatus;

                // The comparison only logs, and only in debug builds, when the new row's default
                // genre differs from the server's. The parsed server genre is then stored, and a
                // null or non-numeric genre falls back to NOVEL's value.
                try {
                    int localGenre = newProgress.genre;
                    rawValue = historyInfo.bookInfo.genre;
                    Intrinsics.checkNotNullExpressionValue(rawValue, "historyInfo.bookInfo.genre");
                    if (localGenre != Integer.parseInt(rawValue)) {
                        boolean debug = DebugFlags.isDebugEnabled;
                        if (debug) {
                            localGenre = newProgress.genre;
                            rawValue = historyInfo.bookInfo.genre;
                            Intrinsics.checkNotNullExpressionValue(rawValue, "historyInfo.bookInfo.genre");
                            genre = Integer.parseInt(rawValue);
                            LogUtils2.infoLogAlt("progressGenreChanged", "id:" + newProgress.bookId + " bookProgress.genre:" + localGenre + " realBookHistory.genre:" + genre);
                            LogUtils2.logCallStack("progressGenreChanged");
                        }
                    }
                    rawValue = historyInfo.bookInfo.genre;
                    Intrinsics.checkNotNullExpressionValue(rawValue, "historyInfo.bookInfo.genre");
                    genre = Integer.parseInt(rawValue);
                } catch (Exception e) {
                    genre = BookCategory.NOVEL.getValue();
                }
                newProgress.genre = genre;

                // Stored under the same key, so a later history entry for this book updates this
                // row instead of adding a second one.
                mergedProgressMap.put(bookKey, newProgress);
            } else {
                // Book metadata is refreshed from the server even when the local reading position
                // turns out to be newer.
                progress.bookName = historyInfo.bookInfo.name;
                progress.coverUrl = historyInfo.bookInfo.thumbUrl;
                progress.isFinish = AppUtilsKt.isStatusZero(historyInfo.bookInfo.creationStatus);
                progress.status = historyInfo.bookInfo.bookStatus;
                // An unparseable server time becomes 0, so any local row with a positive
                // updateTime keeps its position.
                long newUpdateTime = AppUtils.parseLongOr(historyInfo.lastReadItemInfo.readTimestampMs, 0L);
                // Local data wins only when it is strictly newer: local 2000 against server 1500
                // keeps the local chapter, and equal times take the server's.
                if (progress.updateTime > newUpdateTime) {
                    continue;
                } else {
                    progress.updateTime = newUpdateTime;
                    progress.chapterId = historyInfo.lastReadItemInfo.itemId;
                    progress.chapterTitle = historyInfo.lastReadItemInfo.title;
                    // The fallback chapterIndex + 1 cancels the - 1, so a missing order leaves the
                    // index unchanged: local 4 stays 4.
                    progress.chapterIndex = AppUtils.parseIntOr(historyInfo.lastReadItemInfo.realChapterOrder, progress.chapterIndex + 1) - 1;
                    // An empty server rate keeps the local rate instead of resetting it to 0.
                    if (!TextUtils.isEmpty(historyInfo.lastReadItemInfo.progressRate)) {
                        progress.progressRate = (float) AppUtils.parseDoubleOr(historyInfo.lastReadItemInfo.progressRate, 0.0);
                    }
                    progress.sync = 1;
                }
            }
        }

        // The same list object is refilled with the merged rows, then both saved and returned.
        progressList.clear();
        progressList.addAll(mergedProgressMap.values());
        // needReload is passed on as reqLastChapter, so true also triggers a shelf refresh after
        // the save.
        progressManager.addOrUpdateProgresses(progressList, needReload);

        // The book info of every server entry is saved for the current user, including entries
        // whose local position was kept.
        ArrayList bookInfoList = new ArrayList();
        Iterator it = historyList.iterator();
        while (it.hasNext()) {
            ReadHistoryInfo historyInfo = (ReadHistoryInfo) it.next();
            ApiBookInfo bookInfo = historyInfo.bookInfo;
            Intrinsics.checkNotNullExpressionValue(bookInfo, "it.bookInfo");
            bookInfoList.add(bookInfo);
        }
        BookDataRepository dataRepositoryRef = BookDataRepository.INSTANCE;
        BookDataRepository dataRepository = BookDataRepository.getInstance();
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        String userId = AccountManager2.getInstance().getUserIdString();
        dataRepository.saveBookInfos(bookInfoList, userId);

        // This debug-only check runs after the database writes, so it flags a main-thread call
        // only once the work is done.
        boolean isMainThread = Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
        if (DebugFlags.isDebugEnabled && isMainThread) {
            throw new IllegalStateException("Don't execute DBTask of sync in main thread!");
        }
        return progressList;
    }

    //设置同步状态
    public static final void setSyncFlag(ReadProgressRepository progressManager, List progressList,
                                         boolean sync, boolean reqLastChapter) {
        // Every row is marked, 1 for sync true and 0 for false, before all of them are saved in
        // one call.
        Iterator it = progressList.iterator();
        while (it.hasNext()) {
            ((BookProgress) it.next()).sync = sync ? 1 : 0;
        }

        progressManager.addOrUpdateProgresses(progressList, reqLastChapter);
        // With sync true the list must be non-empty, because the widget is updated from its first
        // element; only then is the shelf refreshed through syncPendingProgresses.
        if (sync) {
            AppWidgetHelper widgetHelper = AppWidgetHelper.INSTANCE;
            AppWidgetHelper.getInstance().updateProgress((BookProgress) progressList.get(0));
            progressManager.syncPendingProgresses();
        }
    }

    /**
     * 更新进度
     * 1.不能在主线程调用
     * 2.保存本地进度，needReload时上报服务器并发送进度变化广播
     */
    public static final void updateProgress(ReadProgressRepository progressManager, BookProgress progress,
                                            boolean needReload, boolean isSetLastChapter, int start) {
        // The bit value 4 in start overrides isSetLastChapter with false: start 4 gives false
        // whatever the flag is, and start 0 keeps the flag. updateProgressInReader passes 4.
        boolean reqLastChapter = (start & 4) != 0 ? false : isSetLastChapter;
        Intrinsics.checkNotNullParameter(progress, "progress");
        // Every main-thread call throws here, before anything is saved.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            throw new RuntimeException("Don't upload progresses in main thread!");
        }

        LogUtils2.infoLog(TAG, "update progress " + progress);
        List progressList = AppUtilsKt.singletonListOf(progress);
        // The progress is saved locally first, with no shelf refresh, so the row exists even when
        // needReload is false or the upload fails.
        progressManager.addOrUpdateProgresses(progressList, false);

        // Only when needReload is true does the change leave the device, through the upload and
        // the broadcast.
        if (needReload) {
            final boolean reload = reqLastChapter;
            Iterable progresses = progressList;
            ArrayList histories = new ArrayList();
            Iterator it = progresses.iterator();
            while (it.hasNext()) {
                BookProgress aProgress = (BookProgress) it.next();
                HistoryInfo historyInfo = new HistoryInfo();
                historyInfo.bookId = aProgress.bookId;
                historyInfo.itemId = aProgress.chapterId;
                // The chapter is sent 1-based, the inverse of the - 1 applied during the merge:
                // local index 11 is reported as order 12.
                historyInfo.itemOrder = String.valueOf(aProgress.chapterIndex + 1);
                historyInfo.bookType = aProgress.bookType.getRpcBookType();
                historyInfo.readTimestampMs = aProgress.updateTime;
                histories.add(historyInfo);
            }

            ReportUserReadHistoryRequest request = new ReportUserReadHistoryRequest();
            request.historyInfos = histories;
            Observable result = AppUtils.getTaskService().reportUserReadHistoryRxJava(request);
            Intrinsics.checkNotNullExpressionValue(result, "reportUserReadHistoryRxJava(request)");
            Scheduler ioScheduler = Schedulers.io();
            // The request and both consumers run on io threads, so this method returns before the
            // upload finishes; both consumers receive the same progress list.
            result.subscribeOn(ioScheduler).observeOn(ioScheduler).subscribe(new UploadResultConsumer(progressList, reload, progressManager), new UploadErrorConsumer(progressManager, progressList));

            LogUtils2.infoLogAlt(TAG, "reader change book or chapter，updateProgresses()");
            // The broadcast goes out right after subscribing, not after a successful upload, and
            // carries the book id and the BookKind value.
            Intent intent = new Intent("action_progress_change");
            intent.putExtra("book_id", progress.bookId);
            intent.putExtra("book_type", progress.bookType.getValue());
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        }
    }

    /** Saves one book's progress to the database (addOrUpdateProgresses). */
    public final void saveProgress(BookProgress progress) {
        addOrUpdateProgresses(AppUtilsKt.singletonListOf(progress), false);
    }

    /** The stored progress of the book (getProgress). */
    public final BookProgress queryProgress(String bookId, BookKind bookType) {
        return getProgress(bookId, bookType);
    }

    //保存进度到数据库
    public final void addOrUpdateProgresses(List<? extends BookProgress> progresses, boolean reqLastChapter) {
        // A null list fails here. A collection that MonitorUtils reports as empty returns before
        // any database write.
        Intrinsics.checkNotNullParameter(progresses, "progresses");
        LogUtils2.infoLogAlt(TAG, LogStrings.appendSize(progresses, new StringBuilder().append("addOrUpdateProgress total:")));
        if (MonitorUtils.isEmptyCollection(progresses)) {
            return;
        }

        DBManager.Companion dbManager = DBManager.Companion;
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        // Rows go to the current account's database, which is looked up again on each call.
        dbManager.insertProgresses(AccountManager2.getInstance().getUserIdString(), progresses);
        LogUtils2.infoLogAlt(TAG,
                LogStrings.appendSize(progresses, new StringBuilder().append("progressDao.addOrUpdateProgress() total:")));
        // With reqLastChapter, the shelf is refreshed with true as the second argument;
        // SaveProgressConsumer passes the result's list to syncBooks, and Logger2 drops errors.
        if (reqLastChapter) {
            BookShelfManager shelfManager = BookShelfManager.INSTANCE;
            BookShelfManager.getManager().refreshShelf(AccountManager2.getInstance().getUserIdString(), true).subscribe(SaveProgressConsumer.INSTANCE, Logger2.INSTANCE);
        }
    }

    //获取阅读进度rxjava
    public final Single<Float> getBookReadProgressRx(final String bookId, final BookKind bookType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");

        // The database is read when the Single is subscribed, on the subscriber's thread since no
        // scheduler is set. A book with no stored progress yields 0.0 rather than an error.
        SingleOnSubscribe progressRateSource = new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BookProgress storedProgress = getBookProgress(bookId, bookType);
                float progressRate = storedProgress != null ? storedProgress.progressRate : 0.0f;
                it.onSuccess(Float.valueOf(progressRate));
            }
        };
        SingleCreate result = new SingleCreate<>(progressRateSource);
        Intrinsics.checkNotNullExpressionValue(result, "fun getBookReadProgressR\u2026s(result)\n        }\n    }");
        return result;
    }

    //按书籍类型查询进度
    public final List<BookProgress> getProgressesByBookType(String userId, BookKind bookType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");

        DBManager.Companion dbManager = DBManager.Companion;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");

        // This queries the given user's database, not necessarily the current account's; a null
        // DAO result becomes an empty list.
        List result = dbManager.getDatabase(userId).progressDao().getBookProgressByType(bookType);
        if (result == null) {
            result = (List) EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    //mask第1位为1时userId取当前用户
    public static List getProgressesByBookType(ReadProgressRepository progressManager, String userId, BookKind bookType, int mask) {
        String uid;
        // With bit 1 clear, the query uses the userId argument.
        if ((mask & 1) != 0) {
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            uid = AccountManager2.getInstance().getUserIdString();
        } else {
            uid = userId;
        }
        return progressManager.getProgressesByBookType(uid, bookType);
    }

    /** getProgressesByBookType, as the audio live catalog calls it. */
    public static List queryProgressList$default(ReadProgressRepository progressManager, String userId, BookKind bookType, int mask) {
        return getProgressesByBookType(progressManager, userId, bookType, mask);
    }

    //mask第1位为1时userId取当前用户，查询该用户所有进度
    /** getAllProgresses, as the history mapping calls it. */
    public static List queryAll(ReadProgressRepository progressManager, String userId, int mask) {
        return getAllProgresses(progressManager, userId, mask);
    }

    /** Saves the progresses without asking for the last chapters. */
    public final void updateProgresses(List<? extends BookProgress> progresses, boolean reqLastChapter) {
        addOrUpdateProgresses(progresses, reqLastChapter);
    }

    /** Refreshes the shelf from the server (syncPendingProgresses). */
    public final void sync() {
        syncPendingProgresses();
    }

    /** syncPendingProgresses under the name the listen-progress saver calls it by. */
    public final void refresh() {
        syncPendingProgresses();
    }

    /**
     * Returns every stored progress of the chosen user's database, or an empty list when the DAO
     * gives null. mergeRemoteHistory calls it with mask 1 and a null userId.
     */
    public static List getAllProgresses(ReadProgressRepository progressManager, String userId, int mask) {
        String uid;
        // Mask 1 uses the logged-in user; otherwise the
        // database is looked up with the userId argument.
        if ((mask & 1) != 0) {
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            uid = AccountManager2.getInstance().getUserIdString();
        } else {
            uid = userId;
        }
        DBManager.Companion dbManager = DBManager.Companion;
        List result = dbManager.getDatabase(uid).progressDao().getAllProgress();
        if (result == null) {
            result = (List) EmptyList.INSTANCE;
        }
        return result;
    }

    /** getReadProgressFromServer under the name the continue-read sheet calls it by. */
    public final Observable<List<ReadHistoryInfo>> queryReadHistory(int syncKind, boolean reqLastChapter) {
        return getReadProgressFromServer(syncKind, reqLastChapter);
    }

    //请求服务器阅读历史rx
    public final Observable<List<ReadHistoryInfo>> getReadProgressFromServer(int syncKind, boolean reqLastChapter) {
        final boolean reload = reqLastChapter;
        GetUserReadHistoryRequest request = new GetUserReadHistoryRequest();
        BookTypeUtils typeUtils = null;
        // syncKind selects the book types the history request asks for; requestBookReadProgress
        // passes 1.
        request.bookTypes = typeUtils.getBookTypes(syncKind);
        // The map step runs on whatever thread the subscriber chooses, and it writes to the
        // database through mergeRemoteHistory, so subscribers keep it off the main thread.
        Observable result = AppUtils.getTaskService().getUserReadHistoryRxJava(request).map(new Function() {
            @Override
            public Object apply(Object value) throws Exception {
                GetUserReadHistoryResponse response = (GetUserReadHistoryResponse) value;
                Intrinsics.checkNotNullParameter(response, "response");
                ScreenUtils screenUtils = null;
                screenUtils.assertRspDataOk(response, false, "data");
                ReadProgressRepository repo = ReadProgressRepository.this;
                List data = response.data.readHistory;
                // A null readHistory fails this check, and the stream errors before any merge.
                Intrinsics.checkNotNullExpressionValue(data, "response.data.readHistory");
                //合并到本地进度
                mergeRemoteHistory(repo, data, reload);
                // The stream emits the server's raw list, not the merged local rows that
                // mergeRemoteHistory returns.
                return response.data.readHistory;
            }
        }).doOnError(new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                ReadProgressRepository repo = ReadProgressRepository.this;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                Objects.requireNonNull(repo);
                // RpcException failures are not reported; any other error becomes an
                // error_bookprogress event.
                if (!(throwable instanceof RpcException)) {
                    JSONObject reasonObj = new JSONObject();
                    JSONObject extraObj = new JSONObject();
                    try {
                        // An ErrorCodeException also adds its code and log id to the reason.
                        if (throwable instanceof ErrorCodeException) {
                            reasonObj.put("err_code", ((ErrorCodeException) throwable).code);
                            reasonObj.put("logId", ((ErrorCodeException) throwable).logId);
                        }

                        reasonObj.put("err_msg", throwable.toString());
                        StringBuilder msg = new StringBuilder(String.valueOf(throwable.getMessage()));
                        msg.append("\n");
                        // The message is followed by LogUtils2's stack trace text, limited by the
                        // 5 passed here.
                        msg.append(LogUtils2.getStackTraceText(throwable, 5));

                        reasonObj.put("stacktrace", msg.toString());
                        EventReporter eventReporter = null;
                        eventReporter.reportEvent("error_bookprogress", reasonObj, null, extraObj);

                        LogUtils2.errorLogAlt("reportErrProgress", "throwable=" + msg);
                    } catch (Exception e) {
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "fun getReadProgressFromS\u2026gress(it)\n        }\n    }");
        return result;
    }

    /** The repository under the name the comic preloader reads progress through. */
    public static ReadProgressRepository getRepository() {
        return getInstance();
    }

    /** The repository under the name the dislike check reads progress through. */
    public static ReadProgressRepository getProgressStore() {
        return getInstance();
    }

    /** The repository under the name the library's history loader reads progress through. */
    public static ReadProgressRepository getStore() {
        return getInstance();
    }

    public final List<BookProgress> queryProgresses(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    /** The repository under the name the shelf loader reads progress through. */
    public static ReadProgressRepository getStorage() {
        return getInstance();
    }

    /** The stored progress read on subscription, as the store page's category holder reads it. */
    public static ProgressStore progressStore() {
        return ProgressStore.INSTANCE;
    }

    /** progressStore().getProgress under the name the store page's horizontal list reads it by. */
    public final Observable<BookProgress> getBookReadingRecord(String bookId, BookKind bookType) {
        return ProgressStore.INSTANCE.getProgress(bookId, bookType);
    }

    /** progressStore().getProgress under the name the reader's logic controller reads it by. */
    public final Observable<BookProgress> fetchProgress(String bookId, BookKind bookType) {
        return ProgressStore.INSTANCE.getProgress(bookId, bookType);
    }

    /** progressStore().getProgress under the name the comic download page reads it by. */
    public final Observable<BookProgress> observeProgress(String bookId, BookKind bookType) {
        return ProgressStore.INSTANCE.getProgress(bookId, bookType);
    }

    /** switchBook under the name the reader's logic controller calls it by. */
    public final void saveProgress(String removedBookId, String bookId) {
        switchBook(removedBookId, bookId);
    }

    public static final class ProgressStore {
        /**
         * Holds no state; each getProgress call goes back to the repository singleton.
         */
        static final ProgressStore INSTANCE = new ProgressStore();

        /** getProgress under the name the reader's detail page queries it by. */
        public Observable<BookProgress> queryProgress(String bookId, BookKind bookType) {
            return getProgress(bookId, bookType);
        }

        /** Emits the book's stored progress; an error when there is none. */
        public Observable<BookProgress> getProgress(String bookId, BookKind bookType) {
            // The DAO read happens at subscription time, on the subscriber's thread, and again for
            // every subscriber.
            return Observable.fromCallable(() -> getInstance().getProgress(bookId, bookType));
        }
    }

    public final BookProgress getProgress(String bookId, BookKind bookType) {
        return getBookProgress(bookId, bookType);
    }

    /** getProgressesForBooks under the name the reading history calls it by. */
    public final List<BookProgress> getProgressesByBooks(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    /** getReadProgressFromServer under the name the reading history calls it by. */
    public final Observable<List<ReadHistoryInfo>> getProgressList(int syncKind, boolean reqLastChapter) {
        return getReadProgressFromServer(syncKind, reqLastChapter);
    }

    /** getProgressesForBooks under the name the book widget calls it by. */
    public final List<BookProgress> getProgressByKeys(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    /** getProgressesForBooks under the name the shelf manager calls it by. */
    public final List<BookProgress> queryProgress(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    //根据bookid和type查询本地进度
    /** The repository as continue-read's progress lookup (getProgress, getProgresses). */
    public static ReadProgressRepository getProgressDao() {
        return getInstance();
    }

    /** getProgressesForBooks under the name continue-read calls it by. */
    public final List<BookProgress> getProgresses(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    /**
     * Makes one DAO query per key against the current account's database. Keys with no row are
     * skipped, so the result keeps input order but can be shorter, and its indexes need not match
     * the input's.
     */
    public final List<BookProgress> getProgressesForBooks(List<? extends BookKey> books) {
        Intrinsics.checkNotNullParameter(books, "books");

        DBManager.Companion dbManager = DBManager.Companion;
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        //获取当前用户userid
        String userId = AccountManager2.getInstance().getUserIdString();

        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(books, "books");
        //获取该用户书籍进度dao
        BookProgressDao dao = dbManager.getDatabase(userId).progressDao();
        ArrayList progressList = new ArrayList();
        Iterator it = books.iterator();
        while (it.hasNext()) {
            BookKey book = (BookKey) it.next();
            // A key given twice yields its row twice.
            BookProgress bookProgress = dao.getProgress(book.bookId, book.bookType);
            if (bookProgress != null) {
                progressList.add(bookProgress);
            }
        }
        return progressList;
    }

    //根据書籍id类型返回取进度（getProgressesForBooks）
    public final BookProgress getBookProgress(String bookId, BookKind bookType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");

        List progresses = getProgressesForBooks(AppUtilsKt.singletonListOf(new BookKey(bookId, bookType)));
        // A missing row is logged and returned as null, so callers check for it;
        // getBookReadProgressRx turns this into 0.0 and querySingleProgress into a blank progress.
        if (MonitorUtils.isEmptyCollection(progresses)) {
            LogUtils2.infoLog("%1s bookid %2s has no local progress", TAG, bookId);
            return null;
        } else {
            LogUtils2.infoLog("query one book progress %1s %2s %3s", TAG, new Object[]{bookId, progresses.get(0)});
            return (BookProgress) progresses.get(0);
        }
    }

    //获取书籍阅读进度rxjava (getBookProgress)
    public final Observable<BookProgress> querySingleProgress(final String bookId, final BookKind bookType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookType, "bookType");

        // Never emits null: a missing row is replaced by a new BookProgress for the same id and
        // type, so each subscriber gets exactly one item followed by completion.
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BookProgress temp = getBookProgress(bookId, bookType);
                BookProgress progress = temp != null ? temp : new BookProgress(bookId, bookType);
                io.reactivex.ObservableEmitter emitter = it;
                emitter.onNext(progress);
                emitter.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "fun querySingleProgressB\u2026omplete()\n        }\n    }");
        return observable;
    }

    //刷新书架
    public final void syncPendingProgresses() {
        BookShelfManager shelfManager = BookShelfManager.INSTANCE;
        // Refreshes with false as the second argument. UploadProgressConsumer hands the result's
        // list to syncBooks, and SyncErrorConsumer drops errors, so a failed refresh is silent.
        BookShelfManager.getManager().refreshShelf(AccountManager2.getInstance().getUserIdString(), false).subscribe(UploadProgressConsumer.INSTANCE, SyncErrorConsumer.INSTANCE);
    }

    //请求阅读进度并监听处理2种结果(getReadProgressFromServer)
    public final void requestBookReadProgress(boolean reload, final boolean updateContinueRead) {
        LogUtils2.infoLog("%1s requestBookReadProgress", TAG);
        // Sync kind 1 and the reload flag go to the server request, whose map step merges the
        // history into the local database on an io thread.
        Observable observable = getReadProgressFromServer(1, reload);
        Scheduler ioScheduler = Schedulers.io();
        // Errors reach LoadRemoteErrorConsumer, which logs them, after getReadProgressFromServer's
        // own reporting step.
        observable.subscribeOn(ioScheduler).observeOn(ioScheduler).subscribe(new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                List it = (List) value;
                LogUtils2.infoLogAlt(TAG, LogStrings.appendSize(it, LogStrings.builderOf("load progress from server total:")));
                // Without updateContinueRead the list is only logged, because the merge has
                // already happened in the map step.
                if (updateContinueRead) {
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    IContinueRead read = ServiceLocator.getService(IContinueRead.class);
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    read.setHistoryList(it);

                    LocalCache localCache = LocalCache.Instance;
                    LocalCache cache = LocalCache.getInstance();
                    Objects.requireNonNull(cache);
                    Intrinsics.checkNotNullParameter(it, "list");
                    // The set is cleared first so ids of books that left the history do not stay
                    // pinned; entries without book info or with an empty id are skipped.
                    cache.pinned_keys.clear();
                    Iterator historyIterator = it.iterator();
                    while (historyIterator.hasNext()) {
                        ReadHistoryInfo historyInfo = (ReadHistoryInfo) historyIterator.next();
                        ApiBookInfo info = historyInfo.bookInfo;
                        if (info != null) {
                            String id = info.id;
                            if (id != null) {
                                if (!(id.length() > 0)) {
                                    id = null;
                                }
                                if (id != null) {
                                    cache.pinned_keys.add(id);
                                }
                            }
                        }
                    }

                    AppWidgetHelper widgetHelper = AppWidgetHelper.INSTANCE;
                    // Widgets are notified only after both the continue-read list and the pinned
                    // ids are updated.
                    AppWidgetHelper.getInstance().notifyBookWidgets();
                }
            }
        }, LoadRemoteErrorConsumer.INSTANCE);
    }

    /** getProgressesForBooks under the name the continue-reading sync calls it by. */
    public final List<BookProgress> getProgressList(List<? extends BookKey> books) {
        return getProgressesForBooks(books);
    }

    /** getProgressesByBookType under the name the listen-progress sync calls it by. */
    public final List<BookProgress> getProgresses(String userId, BookKind bookType) {
        return getProgressesByBookType(userId, bookType);
    }

    /** requestBookReadProgress under the name the init consumer calls it by. */
    public final void updateProgress(boolean reload, boolean updateContinueRead) {
        requestBookReadProgress(reload, updateContinueRead);
    }

    /** The mask form of requestBookReadProgress, under the name the upload consumer calls it by. */
    public static void updateProgress$default(ReadProgressRepository progressManager, boolean reload, boolean updateContinueRead, int mask) {
        requestBookReadProgress(progressManager, reload, updateContinueRead, mask);
    }

    /** setSyncFlag under the name the upload consumers call it by. */
    public static void saveProgresses(ReadProgressRepository progressManager, List<? extends BookProgress> progressList,
                                      boolean sync, boolean reqLastChapter) {
        setSyncFlag(progressManager, progressList, sync, reqLastChapter);
    }

    //mask第1、2位为1时对应参数取false
    public static void requestBookReadProgress(ReadProgressRepository progressManager, boolean reload, boolean updateContinueRead, int mask) {
        // Example: mask 2 with both arguments true calls requestBookReadProgress(true, false), and
        // mask 3 gives (false, false).
        progressManager.requestBookReadProgress((mask & 1) != 0 ? false : reload, (mask & 2) != 0 ? false : updateContinueRead);
    }

}
