/*
 * Builds the continue-reading list on the mine page in two stages that share static state.
 * requestDataFromServer fetches the server plan, zipped on the first run with a local history
 * load. The success consumer stores the model per user id in modelCache and calls refreshDisplay.
 * refreshDisplay loads local history and runs LocalDataSyncMapper, which fills the cached model's
 * local items, then posts ContinueReadPlaceholder on the bus. isRequesting blocks overlapping
 * server requests until one of the result consumers clears it on the main thread.
 */
package app.mine.continueread;

import android.os.SystemClock;

import app.util2.AppUtils;
import app.net.rpc.api.util.RpcUtils;
import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.account.AccountManager2;
import app.book.history.entity.BookHistory;
import app.book.db.BookProgress;
import app.anim.margin.BookHistoryItem;
import app.bookhistory.BookHistoryRepository;
import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadHelper {
    // The history card's show type from the last server check (1 or 2 show it); 0 until then.
    public static volatile int libraStatus;

    /**
     * Set when a server request starts and cleared only by the success or error consumer. While it
     * is true, requestDataFromServer drops new calls.
     */
    public static boolean isRequesting;
    public static final ContinueReadHelper INSTANCE = new ContinueReadHelper();
    /**
     * Read by ContinueReadModel.getDisplayList, where only the value 2 turns on time sorting. It
     * starts at -1.
     */
    public static int sortMode = -1;
    /**
     * Keyed by the account's user id string, so each user keeps their own server model. Entries
     * are overwritten on each successful request and never removed here.
     */
    public static final Map<String, ContinueReadModel> modelCache = new HashMap();
    /**
     * Only the first request that passes the feature check waits for local history. It is cleared
     * even if that request fails.
     */
    public static boolean isFirstLoad = true;

    /**
     * Copies a history record and its progress into a display item. Null strings become "" before
     * they reach the item's setters. syncProgressFromHistory should run first, because isPinned
     * below reads the progress genre.
     */
    public static final void fillBookModel(ContinueReadHelper continueReadHelper, BookHistoryItem bookHistoryItem, BookHistory bookHistory, BookProgress bookProgress) {
        String audioId = bookProgress.lastPlayLiveAudioId;
        // A progress with a live audio id keeps its own version and skips the update check.
        boolean hasLiveAudio = (audioId == null || audioId.length() == 0) ^ true;
        Intrinsics.checkNotNullParameter(bookProgress, "<set-?>");
        bookHistoryItem.bookProgress = bookProgress;
        bookHistoryItem.isFinished = bookHistory.isFinish;
        bookHistoryItem.bookCategory = bookHistory.genre;
        bookHistoryItem.tags = bookHistory.author;
        String serialCount = bookHistory.serialCount;
        String lastSerialCount = bookHistory.lastSerialCount;
        // With live audio the version comes from the progress. Otherwise it is the history's
        // serialCount parsed as an int, falling back to 0; for example "57" gives 57.
        bookHistoryItem.bookVersion = hasLiveAudio ? bookProgress.serialCount : RpcUtils.parseIntOr(serialCount, 0);
        bookHistoryItem.isOnShelf = bookHistory.filteredByPelneFen;
        // With live audio, isDownloaded keeps whatever value the item already had.
        if (!hasLiveAudio) {
            bookHistoryItem.isDownloaded = AppUtilsKt.isUpdateNewer(bookHistory.updateStatus, lastSerialCount, serialCount);
        }
        String title = bookHistory.lastChapterIndex;
        if (title == null) {
            title = "";
        }
        bookHistoryItem.setTitle(title);
        String extraInfo = bookHistory.lastTtsChapterIndex;
        if (extraInfo == null) {
            extraInfo = "";
        }
        bookHistoryItem.setExtraInfo(extraInfo);
        String coverUrl = bookHistory.language;
        if (coverUrl == null) {
            coverUrl = "";
        }
        bookHistoryItem.setCoverUrl(coverUrl);
        String description = bookHistory.firstChapterItemId;
        if (description == null) {
            description = "";
        }
        bookHistoryItem.setDescription(description);
        String author = bookHistory.bookStatus;
        if (author == null) {
            author = "";
        }
        bookHistoryItem.author = author;
        String language = bookHistory.categoryInfo;
        if (language == null) {
            language = "";
        }
        bookHistoryItem.language = language;
        bookHistoryItem.title2 = bookHistory.showCreationStatus;
        bookHistoryItem.loadFromProgress();
        bookHistoryItem.isPinned = AppUtilsKt.isBookDownloadable(bookProgress.bookId, bookProgress.genre);
        bookHistoryItem.ttsAvailability = bookHistory.ttsAvailability;
    }

    /**
     * Makes the history record the source of truth for the progress: it overwrites genre, name,
     * cover and finished flag. A genre mismatch is logged with a call stack when verbose logging
     * is on. For example, progress genre 1 with history genre 0 leaves the progress at 0.
     */
    public static final void syncProgressFromHistory(ContinueReadHelper continueReadHelper, BookHistory bookHistory, BookProgress bookProgress) {
        int progressGenre = bookProgress.genre;
        int historyGenre = bookHistory.genre;
        if (progressGenre != historyGenre) {
            if (DebugFlags.isVerboseEnabled) {
                LogUtils2.infoLogAlt("ContinueMineHelper", AppUtils.newBuilderWithText("id:").append(bookProgress.bookId).append(" bookProgress.genre:").append(bookProgress.genre).append(" realBookHistory.genre:").append(bookHistory.genre).toString());
                LogUtils2.logCallStack("progressGenreChanged");
            }
            bookProgress.genre = historyGenre;
        }
        bookProgress.bookName = bookHistory.bookName;
        bookProgress.coverUrl = bookHistory.coverUrl;
        bookProgress.isFinish = bookHistory.isFinish;
    }

    public final ContinueReadModel getCachedModel() {
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        // Returns null until a request has succeeded for the current user.
        return modelCache.get(AccountManager2.getInstance().getUserIdString());
    }

    /**
     * Runs the local sync only when the cached model has at least one server book. Otherwise it
     * emits false directly. Either way ShowConsumer posts the refresh event, so the page redraws
     * even with nothing to show.
     */
    public final void refreshDisplay() {
        Single single;
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        ContinueReadModel continueReadModel = modelCache.get(AccountManager2.getInstance().getUserIdString());
        Collection collection = continueReadModel != null ? continueReadModel.serverBooks : null;
        if ((collection == null || collection.isEmpty()) ^ true) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BookHistoryRepository repository = BookHistoryRepository.EMPTY_INSTANCE;
            // Loads history through the repository's default query. The mapper then rewrites the
            // cached model's local items on the io thread and emits true.
            single = BookHistoryRepository.getHistoryByTypeDefault(BookHistoryRepository.getInstance(), 2, null, 2).flatMap(new LocalDataSyncMapper(elapsedRealtime));
            Intrinsics.checkNotNullExpressionValue(single, "startLoadTime = SystemCl…ngle.just(true)\n        }");
        } else {
            Single emptyResult = Single.just(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(emptyResult, "just(false)");
            single = emptyResult;
        }
        // Work runs on Schedulers.io(). The result is delivered on the Android main thread.
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ContinueReadShowConsumer.INSTANCE, ContinueReadLoadErrorConsumer.INSTANCE);
    }

    /**
     * Does nothing when the continue-read feature is off. Overlapping calls are dropped rather
     * than queued.
     */
    public final void requestDataFromServer() {
        Observable observable;
        Objects.requireNonNull(IDistributionFlavorConfig.COMPANION);
        if (IDistributionFlavorConfig.Companion.impl.isMeContinueReadEnable()) {
            if (isRequesting) {
                LogUtils2.infoLogAlt("ContinueMineHelper", "[requestDataFromServer]drop this request,isRequesting = true");
                return;
            }
            isRequesting = true;
            if (isFirstLoad) {
                BookHistoryRepository repository = BookHistoryRepository.EMPTY_INSTANCE;
                // Emits the first available of two sources. The first is the cached history list,
                // which is filtered out when empty. The second is the history-with-progress load.
                // take(1) stops after whichever comes first, so the second load runs only when the
                // first yields an empty list or nothing.
                observable = Observable.concat(BookHistoryRepository.getHistoryByTypeDefault(BookHistoryRepository.getInstance(), 4, null, 2).toObservable().filter(NonEmptyListFilter.INSTANCE), BookHistoryRepository.getInstance().getHistoryWithProgress(4)).take(1L);
            } else {
                // Later requests pair the server reply with a constant, so no local load delays
                // them.
                observable = Observable.just(Boolean.TRUE);
            }
            isFirstLoad = false;
            GetCommonPlanRequest getCommonPlanRequest = new GetCommonPlanRequest();
            getCommonPlanRequest.planSource = "me_continue_read";
            Observable map = RpcUtils.getCommonPlan(getCommonPlanRequest).map(CommonPlanResponseMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(map, "getCommonPlanRxJava(requ…ntinueMineModel\n        }");
            // Zip emits once both sides have a value, and then it carries only the server model.
            Observable zip = Observable.zip(map, observable, ContinueModelCombiner.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(zip, "zip(getDataFromServerInn…  continueModel\n        }");
            zip.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ContinueReadDataSuccessConsumer.INSTANCE, ContinueReadDataErrorConsumer.INSTANCE);
        }
    }

    public static final class ContinueReadShowConsumer<T> implements Consumer<Boolean> {
        public static final ContinueReadShowConsumer INSTANCE = new ContinueReadShowConsumer();

        @Override // io.reactivex.functions.Consumer
        public void accept(Boolean hasData) {
            // Logs when there was no server data, but still posts the event.
            if (!hasData.booleanValue()) {
                LogUtils2.infoLogAlt("ContinueMineHelper", "[requestAndSyncLocalData]showItem data is empty");
            }
            BusProvider.post(new ContinueReadPlaceholder());
        }
    }

    public static final class ContinueReadLoadErrorConsumer<T> implements Consumer<Throwable> {
        public static final ContinueReadLoadErrorConsumer INSTANCE = new ContinueReadLoadErrorConsumer();

        @Override // io.reactivex.functions.Consumer
        public void accept(Throwable throwable) {
            // Only logs. The refresh event is not posted when the local load fails.
            LogUtils2.errorLogAlt("ContinueMineHelper", AppUtils.appendErrorMessage(throwable, AppUtils.newBuilderWithText("[requestAndSyncLocalData]error: ")));
        }
    }

    public static final class ContinueReadDataSuccessConsumer<T> implements Consumer<ContinueReadModel> {
        public static final ContinueReadDataSuccessConsumer INSTANCE = new ContinueReadDataSuccessConsumer();

        @Override // io.reactivex.functions.Consumer
        public void accept(ContinueReadModel continueReadModel) {
            ContinueReadModel it = continueReadModel;
            ContinueReadHelper continueReadHelper = ContinueReadHelper.INSTANCE;
            // Cleared first, so a new request is accepted even if the steps below throw.
            ContinueReadHelper.isRequesting = false;
            StringBuilder builder = AppUtils.newBuilderWithText("[requestDataFromServer] success: ");
            LogUtils2.infoLogAlt("ContinueMineHelper", AppUtils.appendListSize(it.serverBooks, builder));
            Intrinsics.checkNotNullExpressionValue(it, "it");
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            // Stored under the user id current at delivery time, then refreshDisplay syncs local
            // data into this same model.
            ContinueReadHelper.modelCache.put(AccountManager2.getInstance().getUserIdString(), it);
            continueReadHelper.refreshDisplay();
        }
    }

    public static final class ContinueReadDataErrorConsumer<T> implements Consumer<Throwable> {
        public static final ContinueReadDataErrorConsumer INSTANCE = new ContinueReadDataErrorConsumer();

        @Override // io.reactivex.functions.Consumer
        public void accept(Throwable throwable) {
            LogUtils2.errorLogAlt("ContinueMineHelper", AppUtils.appendErrorMessage(throwable, AppUtils.newBuilderWithText("[requestDataFromServer] failed: ")));
            ContinueReadHelper continueReadHelper = ContinueReadHelper.INSTANCE;
            // Clears the in-flight flag so the next call can retry. The cache keeps its previous
            // model.
            ContinueReadHelper.isRequesting = false;
        }
    }
}
