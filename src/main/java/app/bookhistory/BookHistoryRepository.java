/*
 * Keeps the user's reading history in step between the server and the local database, and reads it
 * back for display. Writes go from updateHistory or recordRead through sendHistoryUpdate, which
 * posts the records and then deletes or inserts the accepted ones locally. fetchReadHistory pulls
 * the server list, replaces the matching local kinds, saves book info, stores extraParams and
 * notifies observers. Reads go from getFilteredProgress to getHistoryByType, which queries the DAO
 * on the io scheduler, and then join each history entry with its read progress. Both write paths
 * end by asking AppWidgetHelper to refresh the book widgets, and the shared instance is created
 * lazily through RepositoryFactory.
 */
package app.bookhistory;

import app.format.text.builder.StringBuilderUtils;
import app.network.api.rpc.client.AppUtils;
import app.novel.common.util.RspUtils;
import app.image.TaggedLogger;
import app.account.AccountManager;
import app.book.model.BookKind;
import app.book.data.BookDataRepository;
import app.progress2.ReadProgressRepository;
import app.book.shelf.dao.BookshelfDao;
import app.book.db.BookHistory;
import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.activity.BookTypeUtils;
import app.settings.ssconfig.AppUtilsKt;
import appwidget.AppWidgetHelper;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.BookReadHistoryData;
import com.fenrivel.novel.rpc.model.BookType;
import com.fenrivel.novel.rpc.model.GetBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.GetBookReadHistoryResponse;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 书籍阅读历史记录存储
 */
public final class BookHistoryRepository {

    /**
     * The kind of a history entry as the progress upload sends it, by BookKind ordinal: 1 for a
     * listen book, 2 for a short play, 0 (a read book) for the rest.
     */
    public static final class BookTypeMapping {
        /**
         * Indexed by BookKind ordinal. Java fills a new int array with 0, so any kind not set
         * below, such as READ, maps to 0.
         */
        public static final int[] kindOrdinalMap = new int[BookKind.values().length];

        static {
            kindOrdinalMap[BookKind.LISTEN.ordinal()] = 1;
            kindOrdinalMap[BookKind.SERIES.ordinal()] = 2;
        }
    }
    public static final BookHistoryRepository EMPTY_INSTANCE = null;
    /**
     * Built on the first getValue under SYNCHRONIZED mode, so concurrent first calls all get the
     * one repository that RepositoryFactory creates.
     */
    public static final Lazy<BookHistoryRepository> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory.INSTANCE);
    /**
     * Each successful fetchReadHistory sets this to the channel_id and request_id of its response,
     * replacing the earlier map. It is null before the first such fetch.
     */
    public Map<String, String> extraParams;
    public final TaggedLogger logger = new TaggedLogger("BookHistoryRepository", 3, false);
    /**
     * Observers are held weakly. fetchReadHistory notifies them in insertion order and skips
     * references whose observer has been collected, but it does not remove those references from
     * the set.
     */
    public final Set<WeakReference<HistoryObserver>> observers = new LinkedHashSet<>();

    public BookHistoryRepository() {
        new HashMap<>();
    }

    public BookHistoryRepository(DefaultConstructorMarker marker) {
        new HashMap<>();
    }

    public interface HistoryObserver {
        void onHistoryChanged();
    }

    /**
     * The first call triggers creation through the lazy; later calls return the same object.
     */
    public static final BookHistoryRepository getInstance() {
        return instance.getValue();
    }

    /**
     * Sends one history record per key; isDelete true means delete, false means read. Each record is
     * stamped with the current time.
     */
    /** updateHistory under the name the history list removes books by (isDelete true). */
    public final Observable<List<BookKey>> deleteBooks(boolean isDelete, List<? extends BookKey> list) {
        return updateHistory(isDelete, list);
    }

    /**
     * Builds one request record per key, in input order. Example: a key whose kind ordinal is 2 is
     * sent as SHORT_PLAY with isDelete false and readTimestampMs set to now. An empty list still
     * goes to sendHistoryUpdate, with no records.
     */
    public final Observable<List<BookKey>> updateHistory(final boolean isDelete, final List<? extends BookKey> list) {
        final ArrayList<BookReadHistoryData> records = new ArrayList<>();
        for (BookKey bookKey : list) {
            BookReadHistoryData bookReadHistoryData = new BookReadHistoryData();
            bookReadHistoryData.bookId = bookKey.bookId;
            bookReadHistoryData.isDelete = isDelete;
            // The server type comes from the raw ordinal: 1 gives LISTEN_BOOK, 2 gives SHORT_PLAY
            // and any other value gives READ_BOOK.
            int ordinal = bookKey.bookType.ordinal();
            BookType bookType = BookType.READ_BOOK;
            if (ordinal == 1) {
                bookType = BookType.LISTEN_BOOK;
            } else if (ordinal == 2) {
                bookType = BookType.SHORT_PLAY;
            }
            bookReadHistoryData.bookType = bookType;
            // A delete record carries only updateTimestampMs and a read record only
            // readTimestampMs; the other timestamp is not set here. Each record reads the clock
            // separately, so records in one batch can differ by a few milliseconds.
            if (isDelete) {
                bookReadHistoryData.updateTimestampMs = System.currentTimeMillis();
            } else {
                bookReadHistoryData.readTimestampMs = System.currentTimeMillis();
            }
            records.add(bookReadHistoryData);
        }
        return sendHistoryUpdate(isDelete, records);
    }

    /**
     * Posts the records and, once the response arrives, applies only the accepted ones to the
     * local database of the current user; the Observable emits their keys. The cast below shares
     * the caller's list as the request's updateDatas and does not copy it.
     */
    @SuppressWarnings("unchecked")
    public final Observable<List<BookKey>> sendHistoryUpdate(final boolean isDelete, final List<? extends BookReadHistoryData> list) {
        UpdateBookReadHistoryRequest updateBookReadHistoryRequest = new UpdateBookReadHistoryRequest();
        updateBookReadHistoryRequest.updateDatas = (List<BookReadHistoryData>) list;
        updateBookReadHistoryRequest.isFromWeb = false;
        return AppUtils.getTaskService().updateReadHistory(updateBookReadHistoryRequest).map(new Function<UpdateBookReadHistoryResponse, List<BookKey>>() {
            @Override
            public List<BookKey> apply(UpdateBookReadHistoryResponse updateBookReadHistoryResponse) throws Exception {
                // If this check throws, the map ends with an error before any local write or
                // widget refresh.
                RspUtils.assertRspDataOk(updateBookReadHistoryResponse, false, "data");
                List<BookReadHistoryData> updateFailDatas = updateBookReadHistoryResponse.data.updateFailDatas;
                ArrayList<BookKey> bookList = new ArrayList<>();
                ArrayList<BookReadHistoryData> appliedDatas = new ArrayList<>();
                // Keyed by id and server type value. Used only for the membership test below.
                Map<BookKey, BookReadHistoryData> failedByKey = new LinkedHashMap<>();
                // With no reported failures, every sent record counts as accepted, in the order it
                // was sent.
                if (updateFailDatas.isEmpty()) {
                    for (BookReadHistoryData bookReadHistoryData : list) {
                        String bookId = bookReadHistoryData.bookId;
                        BookKind bookKind = BookKind.findByValue(bookReadHistoryData.bookType.getValue());
                        bookList.add(new BookKey(bookId, bookKind));
                        appliedDatas.add(bookReadHistoryData);
                    }
                } else {
                    for (BookReadHistoryData bookReadHistoryData : updateFailDatas) {
                        String bookId = bookReadHistoryData.bookId;
                        String bookTypeValue = String.valueOf(bookReadHistoryData.bookType.getValue());
                        failedByKey.put(new BookKey(bookId, bookTypeValue), bookReadHistoryData);
                    }
                    // Only the entries the server did not report as failed are applied locally.
                    for (BookReadHistoryData bookReadHistoryData : list) {
                        String bookId = bookReadHistoryData.bookId;
                        BookKind bookKind = BookKind.findByValue(bookReadHistoryData.bookType.getValue());
                        BookKey bookKey = new BookKey(bookId, bookKind);
                        // A dropped entry is left out of both bookList and appliedDatas, so the two
                        // lists stay index-aligned.
                        if (!failedByKey.containsKey(bookKey)) {
                            bookList.add(bookKey);
                            appliedDatas.add(bookReadHistoryData);
                        }
                    }
                }
                // Removes the accepted keys from the current user's history and, when that user is
                // not "0", also from the history stored under "0". Example: user "42" deleting two
                // books deletes them under both "42" and "0", while user "0" deletes them once.
                if (isDelete) {
                    BookKey[] keys = bookList.toArray(new BookKey[0]);
                    AccountManager accountManager = AccountManager.INSTANCE;
                    String userIdString = AccountManager.getInstance().getUserIdString();
                    DBManager.Companion dbManager = DBManager.Companion;
                    dbManager.deleteBookHistories(userIdString, Arrays.copyOf(keys, keys.length));
                    if (!Objects.equals(userIdString, "0")) {
                        dbManager.deleteBookHistories("0", Arrays.copyOf(keys, keys.length));
                    }
                } else {
                    ArrayList<BookHistory> histories = new ArrayList<>();
                    // i walks bookList and appliedDatas in step.
                    int i = 0;
                    for (BookKey bookKey2 : bookList) {
                        int nextIndex = i + 1;
                        // This can only be true after the index wraps past Integer.MAX_VALUE, and
                        // in that case the Kotlin helper throws.
                        if (i < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BookHistory bookHistory = new BookHistory(bookKey2.bookId, bookKey2.bookType);
                        // Relies on bookList and appliedDatas being index-aligned. A record with
                        // readTimestampMs 0 is stored with the current time instead.
                        long readTimestampMs = appliedDatas.get(i).readTimestampMs;
                        if (readTimestampMs <= 0L) {
                            readTimestampMs = System.currentTimeMillis();
                        }
                        bookHistory.updateTime = readTimestampMs;
                        histories.add(bookHistory);
                        i = nextIndex;
                    }
                    DBManager.Companion dbManager = DBManager.Companion;
                    AccountManager accountManager = AccountManager.INSTANCE;
                    String userIdString = AccountManager.getInstance().getUserIdString();
                    BookHistory[] historyArray = histories.toArray(new BookHistory[0]);
                    // Inserted under the current user only, whereas deletes also touch user "0".
                    dbManager.insertBookHistories(userIdString, Arrays.copyOf(historyArray, historyArray.length));
                }
                AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
                // Runs after either branch, so the widgets refresh even when every record failed
                // and bookList is empty.
                AppWidgetHelper.getInstance().notifyBookWidgets();
                // Emits only the accepted keys, so a caller can compare them with its input to
                // find the records the server rejected.
                return bookList;
            }
        });
    }

    /**
     * The progress records of the books in the given history type (4: read), most recently read
     * first; DEFAULT keeps every one.
     */
    public final Single<List<BookProgress>> queryRecentRecords(int historyType, com.fenrivel.biz.pages.reader.history.record.HistoryQueryType queryType) {
        // Passes mask 2, so getFilteredProgressWithDefaults swaps the null filter for one that
        // keeps every entry.
        return getFilteredProgressWithDefaults(this, historyType, null, 2);
    }

    /** getFilteredProgress; bit 2 of mask replaces the filter with one that keeps every entry. */
    public static Single<List<BookProgress>> getFilteredProgressWithDefaults(BookHistoryRepository repository, int historyType, Function2<? super app.book.history.entity.BookHistory, ? super BookProgress, Boolean> filter, int mask) {
        // Example: with mask 2 or 3 the given filter is ignored; with mask 0 it is used as given,
        // and it must then be non-null because getFilteredProgress invokes it.
        if ((mask & 2) != 0) {
            filter = (history, progress) -> true;
        }
        return repository.getFilteredProgress(historyType, filter);
    }

    @SuppressWarnings("unchecked")
    public final Single<List<BookProgress>> getFilteredProgress(int historyType, final Function2<? super app.book.history.entity.BookHistory, ? super BookProgress, Boolean> filter) {
        // Loads the current user's history through mask 2. Then, on the io scheduler, it fetches
        // the progress of those books and keeps, in sorted order, the progresses whose book passes
        // the filter.
        return getHistoryByTypeDefault(this, historyType, null, 2).subscribeOn(Schedulers.io()).map(new Function<List<app.book.history.entity.BookHistory>, List<BookProgress>>() {
            @Override
            public List<BookProgress> apply(List<app.book.history.entity.BookHistory> list) {
                ArrayList<BookKey> bookKeys = new ArrayList<>();
                for (app.book.history.entity.BookHistory bookHistory : list) {
                    bookKeys.add(new BookKey(bookHistory.bookId, bookHistory.bookType));
                }
                ReadProgressRepository readProgressRepository = ReadProgressRepository.INSTANCE;
                List<BookProgress> progressesByBooks = ReadProgressRepository.getInstance().getProgressesByBooks(bookKeys);
                // Keyed by bookId alone, so when progressesByBooks holds two entries with the same
                // id, the later one wins.
                HashMap<String, BookProgress> progressByBookId = new HashMap<>();
                for (BookProgress bookProgress : progressesByBooks) {
                    progressByBookId.put(bookProgress.bookId, bookProgress);
                }
                ArrayList<app.book.history.entity.BookHistory> withProgress = new ArrayList<>();
                for (app.book.history.entity.BookHistory bookHistory : list) {
                    // History entries with no progress are dropped before sorting.
                    if (progressByBookId.get(bookHistory.bookId) != null) {
                        withProgress.add(bookHistory);
                    }
                }
                // The sort works on a copy, which leaves list in its query order for the search
                // below. A list of one item is not sorted.
                List mutableListCopy = kotlin.collections.CollectionsKt.toMutableList(withProgress);
                if (mutableListCopy.size() > 1) {
                    AppUtilsKt.sortListWith(mutableListCopy, new ReadTimeComparator<>(progressByBookId));
                }
                ArrayList<BookProgress> result = new ArrayList<>();
                for (app.book.history.entity.BookHistory bookHistory : (List<app.book.history.entity.BookHistory>) mutableListCopy) {
                    // If two history entries share a bookId, such as a READ and a LISTEN entry,
                    // each reaches this point with the same progress, so that progress can appear
                    // twice in the result.
                    BookProgress progress = progressByBookId.get(bookHistory.bookId);
                    if (progress != null) {
                        // The filter gets the first history entry of the same book.
                        app.book.history.entity.BookHistory matched = null;
                        for (app.book.history.entity.BookHistory candidate : list) {
                            if (Objects.equals(candidate.bookId, progress.bookId)) {
                                matched = candidate;
                                break;
                            }
                        }
                        // matched is never null, because bookHistory itself is in list, so the
                        // search always finds an entry with this id.
                        if (filter.invoke(matched, progress)) {
                            result.add(progress);
                        }
                    }
                }
                return result;
            }
        });
    }

    /**
     * Uses the current user id when bit 2 of the mask is set, otherwise null.
     */
    /** getHistoryByTypeDefault under the name the book widget calls it by. */
    public static Single<List<app.book.history.entity.BookHistory>> queryHistoryDefault(BookHistoryRepository bookHistoryRepository, int historyType, String ignoredUserId, int mask) {
        return getHistoryByTypeDefault(bookHistoryRepository, historyType, ignoredUserId, mask);
    }

    public static Single<List<app.book.history.entity.BookHistory>> getHistoryByTypeDefault(BookHistoryRepository bookHistoryRepository, int historyType, String ignoredUserId, int mask) {
        String userId;
        // ignoredUserId is not used; only the mask decides. For example, masks 2 and 3 give the current
        // user, while 0 and 1 give null.
        if ((mask & 2) != 0) {
            AccountManager accountManager = AccountManager.INSTANCE;
            userId = AccountManager.getInstance().getUserIdString();
        } else {
            userId = null;
        }
        return bookHistoryRepository.getHistoryByType(historyType, userId);
    }

    /**
     * Reads the history entries of the kinds chosen by historyType from the DAO for userId. The
     * query runs only when the Single is subscribed to, on the io scheduler, and emits once.
     */
    @SuppressWarnings("unchecked")
    public final Single<List<app.book.history.entity.BookHistory>> getHistoryByType(final int historyType, final String userId) {
        SingleOnSubscribe<List<app.book.history.entity.BookHistory>> source = new SingleOnSubscribe<List<app.book.history.entity.BookHistory>>() {
            @Override
            public final void subscribe(SingleEmitter<List<app.book.history.entity.BookHistory>> e) {
                ArrayList<BookKind> kinds = new ArrayList<>();
                // Example: historyType 2 gives READ and LISTEN, 3 gives SERIES and 4 gives READ.
                // Any other value, such as 0 or 1, gives all three kinds.
                switch (historyType) {
                    case 2:
                        kinds.add(BookKind.READ);
                        kinds.add(BookKind.LISTEN);
                        break;
                    case 3:
                        kinds.add(BookKind.SERIES);
                        break;
                    case 4:
                        kinds.add(BookKind.READ);
                        break;
                    default:
                        kinds.add(BookKind.READ);
                        kinds.add(BookKind.LISTEN);
                        kinds.add(BookKind.SERIES);
                        break;
                }
                DBManager.Companion dbManager = DBManager.Companion;
                BookshelfDao bookDao = dbManager.bookDaoFor(userId);
                BookKind[] array = kinds.toArray(new BookKind[0]);
                List<app.book.history.entity.BookHistory> historyWithDetailByTypes = bookDao.getHistoryWithDetailByTypes(Arrays.copyOf(array, array.length));
                // A null DAO result is emitted as an empty list, so subscribers never receive
                // null.
                List result = historyWithDetailByTypes == null ? EmptyList.INSTANCE : historyWithDetailByTypes;
                e.onSuccess(result);
            }
        };
        // SingleCreate is the source that Single.create builds. subscribeOn moves the DAO query
        // off the thread that subscribes.
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Downloads the server history for the book types of historyType. Inside the map it replaces
     * the matching part of the local history with that list, then emits the raw list. Each
     * subscription repeats every local side effect, so subscribing twice writes the database
     * twice.
     */
    @SuppressWarnings("unchecked")
    public final Observable<List<BookReadHistoryData>> fetchReadHistory(final int historyType) {
        GetBookReadHistoryRequest getBookReadHistoryRequest = new GetBookReadHistoryRequest();
        getBookReadHistoryRequest.bookTypeList = BookTypeUtils.getBookTypes(historyType);
        return AppUtils.getTaskService().getReadHistory(getBookReadHistoryRequest).map(new Function<GetBookReadHistoryResponse, List<BookReadHistoryData>>() {
            @Override
            public List<BookReadHistoryData> apply(GetBookReadHistoryResponse response) throws Exception {
                RspUtils.assertRspDataOk(response, false, "data");
                List<BookReadHistoryData> dataList = response.data.dataList;
                ArrayList<BookHistory> histories = new ArrayList<>();
                ArrayList<ApiBookInfo> bookInfos = new ArrayList<>();
                for (BookReadHistoryData bookReadHistoryData : dataList) {
                    ApiBookInfo bookInfo = bookReadHistoryData.bookInfo;
                    BookKind bookKind = BookKind.findByValue(bookReadHistoryData.bookType.getValue());
                    // The local entry takes its id from bookInfo.id, not from the record's bookId.
                    // Its time is readTimestampMs as received, with no fallback for 0 as in
                    // sendHistoryUpdate.
                    String id = bookInfo.id;
                    BookHistory bookHistory = new BookHistory(id, bookKind);
                    bookHistory.updateTime = bookReadHistoryData.readTimestampMs;
                    histories.add(bookHistory);
                    bookInfos.add(bookReadHistoryData.bookInfo);
                }
                AccountManager accountManager = AccountManager.INSTANCE;
                String userIdString = AccountManager.getInstance().getUserIdString();
                BookKind[] kinds = null;
                // Unlike getHistoryByType, only 2, 3 and 4 name kinds here; any other historyType
                // leaves kinds null.
                switch (historyType) {
                    case 2:
                        kinds = new BookKind[]{BookKind.READ, BookKind.LISTEN};
                        break;
                    case 3:
                        kinds = new BookKind[]{BookKind.SERIES};
                        break;
                    case 4:
                        kinds = new BookKind[]{BookKind.READ};
                        break;
                }
                // Without specific book types the whole local history is replaced.
                if (kinds == null || kinds.length == 0) {
                    DBManager.Companion dbManager = DBManager.Companion;
                    dbManager.bookDaoFor(userIdString).clearBookHistory();
                } else {
                    DBManager.Companion dbManager = DBManager.Companion;
                    BookKind[] array = Arrays.copyOf(kinds, kinds.length);
                    // Deleting before the insert below means that local entries of these kinds
                    // that the server no longer lists are gone afterwards.
                    dbManager.bookDaoFor(userIdString).deleteHistoryByType(Arrays.copyOf(array, array.length));
                }
                DBManager.Companion dbManager = DBManager.Companion;
                BookHistory[] historyArray = histories.toArray(new BookHistory[0]);
                dbManager.insertBookHistories(userIdString, Arrays.copyOf(historyArray, historyArray.length));
                BookDataRepository bookDataRepository = BookDataRepository.INSTANCE;
                // The book details from each record are saved under the current user id, which is
                // read again at this point.
                BookDataRepository.getInstance().saveBookInfos(bookInfos, AccountManager.getInstance().getUserIdString());
                AppWidgetHelper appWidgetHelper = AppWidgetHelper.INSTANCE;
                AppWidgetHelper.getInstance().notifyBookWidgets();
                logger.log(4, StringBuilderUtils.newBuilderWithText("updateLocalHistory success, size=").append(histories.size()).toString());
                Pair[] pairs = new Pair[2];
                String channelId = String.valueOf(response.data.channelId);
                pairs[0] = new Pair<>("channel_id", channelId);
                String logID = response.logID;
                pairs[1] = new Pair<>("request_id", logID);
                extraParams = kotlin.collections.MapsKt.mapOf(pairs);
                // Observers run on the thread that runs this map, after the database writes and
                // the extraParams update.
                Iterator<WeakReference<HistoryObserver>> iterator = observers.iterator();
                while (iterator.hasNext()) {
                    HistoryObserver historyObserver = iterator.next().get();
                    if (historyObserver != null) {
                        historyObserver.onHistoryChanged();
                    }
                }
                // Emits the server list itself, not the local BookHistory entries built from it.
                return response.data.dataList;
            }
        });
    }

    /**
     * zip combines the first emission of each source, and HistoryZipper then joins them by book
     * id.
     */
    public final Observable<List<ReadHistoryPair>> getHistoryWithProgress(int historyType) {
        Observable<List<BookReadHistoryData>> fetchReadHistory = fetchReadHistory(historyType);
        ReadProgressRepository readProgressRepository = ReadProgressRepository.INSTANCE;
        return Observable.zip(fetchReadHistory, ReadProgressRepository.getInstance().getProgressList(historyType, false), HistoryZipper.INSTANCE);
    }

    public final void refreshHistory(int historyType) {
        // The emitted list is dropped. What remains are the side effects of fetchReadHistory:
        // local history, book info, widgets, extraParams and observers.
        fetchReadHistory(historyType).subscribeOn(Schedulers.io()).subscribe();
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<BookKey>> recordRead(String bookId, BookKind bookKind) {
        // Records one read of one book through updateHistory, stamped with the current time.
        return updateHistory(false, kotlin.collections.CollectionsKt.mutableListOf(new BookKey[]{new BookKey(bookId, bookKind)}));
    }

    /**
     * Supplies the value for the lazy in instance; Lambda(0) marks it as taking no arguments.
     */
    public static final class RepositoryFactory extends Lambda<BookHistoryRepository> implements Function0<BookHistoryRepository> {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public RepositoryFactory() {
            super(0);
        }

        @Override
        public BookHistoryRepository invoke() {
            return new BookHistoryRepository(null);
        }
    }

    /**
     * Gives each server history record the progress info whose bookInfo.id equals its bookId, or
     * null if there is none. The output keeps the order and length of histories, and when
     * progressInfos repeats an id, the last info wins.
     */
    public static final class HistoryZipper implements BiFunction<List<BookReadHistoryData>, List<ReadHistoryInfo>, List<ReadHistoryPair>> {
        public static final HistoryZipper INSTANCE = new HistoryZipper();

        @Override
        public List<ReadHistoryPair> apply(List<BookReadHistoryData> histories, List<ReadHistoryInfo> progressInfos) {
            Map<String, ReadHistoryInfo> infoById = new LinkedHashMap<>();
            for (ReadHistoryInfo readHistoryInfo : progressInfos) {
                String id = readHistoryInfo.bookInfo.id;
                infoById.put(id, readHistoryInfo);
            }
            ArrayList<ReadHistoryPair> pairs = new ArrayList<>();
            for (BookReadHistoryData bookReadHistoryData : histories) {
                ReadHistoryInfo readHistoryInfo = infoById.get(bookReadHistoryData.bookId);
                pairs.add(new ReadHistoryPair(bookReadHistoryData, readHistoryInfo));
            }
            return pairs;
        }
    }
}
