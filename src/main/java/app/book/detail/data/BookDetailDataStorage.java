/*
 * Holds the state behind a book detail page: an ordered list of cards for the books to show, a
 * parallel list of cover entries published through LiveData, and a cache of loaded details keyed
 * by book id. The constructor fills the cards from lists staged in static fields or, when those
 * are empty, from comma separated intent extras and the bookId argument, then derives one cover
 * entry per card. Detail loads go through addOrRemoveBookshelf, which may answer first from
 * preloaded novel info and then from the server. Both results meet in onBookDetailLoaded, which
 * patches the matching card and cover entry, reposts the covers when a placeholder changed, caches
 * the detail and calls the callback. The instance registers on the message bus when built, and
 * destroy unregisters it.
 */
package app.book.detail.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.image.LogUtils2;

import app.debug.DebugLogger;

import app.widget.scheme.ServiceLocator;

import app.resource.Resource;

import app.book.model.BookCategory;
import app.book.model.BookCoverData;

import app.book.detail.model.BookCardModel;

import app.bookdetail.data.BookDetailData;

import app.book.data.BookDataRepository;
import app.book.data.BookDetailEmitter;
import app.book.data.BookDetailMapper;

import app.detail.contract.BookDetailPresenterApi;

import app.settings.ssconfig.AppUtilsKt;

import reader.event.BookState;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.NovelScene;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailDataStorage implements BookDetailPresenterApi {
    /**
     * Static, so it is shared by every instance; destroy sets it to null, and the constructor only
     * reads it for the empty-book error report.
     */
    public static String currentBookId;
    /**
     * One card per book in display order; the getters that take an index use this order, and
     * onBookDetailLoaded edits matching cards in place.
     */
    public CopyOnWriteArrayList<BookCardModel> bookItems;
    public String bookId;
    public int itemCount;
    /**
     * Filled only by onBookDetailLoaded, where a later result for the same id replaces the earlier
     * one; a missing key means that book's detail has not arrived yet.
     */
    public final HashMap<String, BookDetailData> bookInfoMap;
    public final BookDetailActivity activity;
    /**
     * Kept parallel to bookItems, with one entry per card in the same order; this list object is
     * what getBookModels(false) returns and what detailLiveData posts.
     */
    public CopyOnWriteArrayList<BookCoverData> commentItems;
    public final boolean isCommentEnable;
    /**
     * Preloaded book infos taken from pendingBookInfos; findValidNovelInfo searches them to decide
     * whether the fast path can run.
     */
    public List<? extends ApiBookInfo> apiBookInfos;
    public final StatusMutableLiveData<List<BookCoverData>> detailLiveData;
    /**
     * Staging areas read once by the next constructor, which copies and then empties each of them.
     */
    public static final List<ApiBookInfo> pendingBookInfos = new ArrayList<>();
    public static final List<BookCardModel> pendingBookItems = new ArrayList<>();
    public static final Companion Companion = new Companion(null);

    public BookDetailDataStorage(BookDetailActivity bookDetailActivity, Bundle bundle) {
        this.activity = bookDetailActivity;
        this.bookId = "";
        this.bookItems = new CopyOnWriteArrayList<>();
        this.commentItems = new CopyOnWriteArrayList<>();
        this.bookInfoMap = new HashMap<>();
        List emptyList = EmptyList.INSTANCE;
        this.apiBookInfos = emptyList;
        StatusMutableLiveData<List<BookCoverData>> statusMutableLiveData = new StatusMutableLiveData<>();
        this.detailLiveData = statusMutableLiveData;
        this.isCommentEnable = ServiceLocator.INSTANCE.getService(ISocial.class).isPostEnabled();
        if (bundle != null) {
            bundle.getInt("bookGenre");
            BookCategory bookCategory = BookCategory.COMIC;
            bookCategory.getValue();
        }
        // Take over the statically staged lists and clear them.
        List<ApiBookInfo> stagedInfos = pendingBookInfos;
        // The copy has to be made before the clear, otherwise the instance field would point at a
        // list that is emptied on the next line.
        List copiedInfos = CollectionsKt.toList(stagedInfos);
        stagedInfos.clear();
        this.apiBookInfos = copiedInfos;
        // Registration is what delivers BookState events to onBookHasUpdateStatusChanged; destroy
        // must be called to unregister.
        BusProvider.register(this);
        if (bundle != null) {
            bundle.getString("enterFromPage");
        }
        List<BookCardModel> stagedItems = pendingBookItems;
        Collection items = CollectionsKt.toList(stagedItems);
        stagedItems.clear();
        // Staged cards take priority; the intent extras are read only when nothing was staged and
        // an activity is present.
        if (items.isEmpty() && bookDetailActivity != null) {
            // Nothing staged: build the items from the comma separated intent extras.
            Intent intent = bookDetailActivity.getIntent();
            String bookIdsExtra = intent.getStringExtra("bookIds");
            String coverUrlsExtra = intent.getStringExtra("coverUrls");
            int[] genreArray = intent.getIntArrayExtra("bookGenreList");
            // A missing bookIds extra leaves this null, and the loop below then builds no cards at
            // all.
            List bookIds = bookIdsExtra != null ? BookDataRepository.Companion.getInstance().splitCommaList(bookIdsExtra) : null;
            List coverUrls = coverUrlsExtra != null ? BookDataRepository.Companion.getInstance().splitCommaList(coverUrlsExtra) : emptyList;
            List<Integer> genres = null;
            if (genreArray != null) {
                genres = AppUtilsKt.toIntList(genreArray);
                if (genres.isEmpty()) {
                    genres = null;
                }
            }
            // A missing or empty genre array ends up as a one-element list holding the bookGenre
            // extra, which defaults to NOVEL.
            if (genres == null) {
                genres = new ArrayList<>();
            }
            if (genres.isEmpty()) {
                genres.add(Integer.valueOf(intent.getIntExtra("bookGenre", BookCategory.NOVEL.getValue())));
            }
            String bookNamesExtra = intent.getStringExtra("bookNames");
            List bookNames = emptyList;
            if (bookNamesExtra != null) {
                bookNames = BookDataRepository.Companion.getInstance().splitCommaList(bookNamesExtra);
            }
            ArrayList<BookCardModel> cardModels = new ArrayList<>();
            if (bookIds != null) {
                int index = 0;
                for (Object item : bookIds) {
                    int nextIndex = index + 1;
                    String id = (String) item;
                    // Shorter parallel lists are padded per index: with bookIds "a,b,c", coverUrls
                    // "x,y" and no genre array, book c gets cover "", and only book a gets the
                    // bookGenre extra while b and c fall back to NOVEL.
                    String coverUrl = (String) (index >= 0 && index <= CollectionsKt.getLastIndex(coverUrls) ? coverUrls.get(index) : "");
                    String name = (String) (index >= 0 && index <= CollectionsKt.getLastIndex(bookNames) ? bookNames.get(index) : "");
                    int genre = ((Number) (index >= 0 && index <= CollectionsKt.getLastIndex(genres) ? genres.get(index)
                            : Integer.valueOf(BookCategory.NOVEL.getValue()))).intValue();
                    cardModels.add(new BookCardModel(id, coverUrl, name, genre, false, 16));
                    index = nextIndex;
                }
            }
            items = cardModels;
        }
        this.bookItems.addAll(items);
        // itemCount is fixed here from the list size at construction.
        this.itemCount = this.bookItems.size();
        if (bundle != null) {
            String bookIdArgument = bundle.getString("bookId");
            if (bookIdArgument != null) {
                // Surrounding whitespace is removed, so "  42 " becomes the current id "42".
                String trimmedId = StringsKt.trim(bookIdArgument).toString();
                if (trimmedId != null) {
                    this.bookId = trimmedId;
                    // The argument becomes a card only when no card came from staging or the
                    // intent, so the page still has the requested book to show.
                    if (trimmedId.length() > 0 && this.bookItems.isEmpty()) {
                        this.bookItems.add(new BookCardModel(trimmedId, null, null, 0, false, 30));
                    }
                }
            }
        }
        CopyOnWriteArrayList<BookCardModel> copyOnWriteArrayList = this.bookItems;
        boolean reportEmpty;
        if (!copyOnWriteArrayList.isEmpty()) {
            Iterator<BookCardModel> iterator = copyOnWriteArrayList.iterator();
            while (iterator.hasNext()) {
                String itemId = iterator.next().bookId;
                if (itemId == null || itemId.length() == 0) {
                    break;
                }
            }
            reportEmpty = false;
        } else {
            reportEmpty = true;
        }
        // The error is reported only when bookItems ended up empty, and the report carries the
        // static currentBookId.
        if (reportEmpty) {
            DebugLogger debugLogger = DebugLogger.INSTANCE;
            debugLogger.reportError("openDetailErr, bookId is empty:" + currentBookId);
        }
        for (BookCardModel bookCardModel : this.bookItems) {
            // ttsAvailability starts as null and is filled in later by onBookDetailLoaded;
            // isLiveAudio is derived from the card's genre.
            this.commentItems.add(new BookCoverData(bookCardModel.bookId, bookCardModel.imageUrl, bookCardModel.bookType == BookCategory.LIVE_AUDIO.getValue(), null));
        }
        LogUtils2.infoLog("BookDetailDataStorage", "BookDetail add Comment enable=" + this.isCommentEnable + ", because isCommentEnable=" + ServiceLocator.INSTANCE.getService(ISocial.class).isPostEnabled() + ' ');
    }

    /**
     * Shared sink for the fast and the server results, both delivered on the main thread. It finds
     * the first card and the first cover entry with this id and updates them in place. It reposts
     * the live cover list only when the card was a placeholder or had no cover. It then caches the
     * detail before calling onSuccess, so getBookDetailData already returns the new data inside
     * the callback.
     */
    public static final void onBookDetailLoaded(BookDetailDataStorage storage, String bookId, BookDetailPresenterApi.BookDetailCallback callback, BookDetailData bookDetailData) {
        Integer parsedGenre = StringsKt.toIntOrNull(bookDetailData.bookInfo.genre);
        // A genre that does not parse as an integer, such as "abc", counts as NOVEL.
        int genreValue = parsedGenre != null ? parsedGenre.intValue() : BookCategory.NOVEL.getValue();
        Iterator<BookCardModel> it = storage.bookItems.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((BookCardModel) match).bookId, bookId)) {
                break;
            }
        }
        BookCardModel bookCardModel = (BookCardModel) match;
        boolean needRefresh;
        if (bookCardModel != null) {
            // Placeholder items get their real cover, so the list has to be posted again.
            needRefresh = bookCardModel.isLoadingMoreHolder
                    || bookCardModel.imageUrl.length() == 0
                    || Intrinsics.areEqual(bookCardModel.imageUrl, "loading_more_holder");
            bookCardModel.bookType = genreValue;
            bookCardModel.bookName = bookDetailData.bookInfo.name;
            if (bookCardModel.isLoadingMoreHolder) {
                // Only placeholder cards take the cover from the loaded detail; a card that
                // already has a cover keeps it, while its name and genre are always overwritten.
                bookCardModel.imageUrl = bookDetailData.bookInfo.thumbUrl;
                bookCardModel.isLoadingMoreHolder = false;
            }
        } else {
            needRefresh = false;
        }
        Iterator<BookCoverData> it2 = storage.commentItems.iterator();
        while (true) {
            if (!it2.hasNext()) {
                match = null;
                break;
            }
            match = it2.next();
            if (Intrinsics.areEqual(((BookCoverData) match).bookId, bookId)) {
                break;
            }
        }
        BookCoverData bookCoverData = (BookCoverData) match;
        if (bookCoverData != null) {
            // Unlike the card, the cover entry always takes the loaded thumbnail, genre flag and
            // tts availability.
            bookCoverData.bookCoverUrl = bookDetailData.bookInfo.thumbUrl;
            bookCoverData.isLiveAudio = genreValue == BookCategory.LIVE_AUDIO.getValue();
            bookCoverData.ttsAvailability = bookDetailData.ttsAvailability;
        }
        if (needRefresh) {
            StatusMutableLiveData<List<BookCoverData>> statusMutableLiveData = storage.detailLiveData;
            // The posted value is the live commentItems list itself, not a copy, so observers see
            // the in-place edits made above.
            List<BookCoverData> bookModels = storage.getBookModels(false);
            statusMutableLiveData.postValue(new Resource(Resource.Status.SUCCESS, bookModels, null, null));
        }
        storage.bookInfoMap.put(bookId, bookDetailData);
        callback.onSuccess(bookDetailData);
    }

    @Override
    public void addOrRemoveBookshelf(final String bookId, boolean useFastData, final BookDetailPresenterApi.BookDetailCallback callback, boolean requestFlag) {
        boolean loadFast = false;
        BookDetailData bookDetailData = getBookDetailData(bookId);
        if (bookDetailData != null) {
            LogUtils2.errorLog("BookDetailDataStorage", "loadBookData use cache bookInfo, bookId:" + bookId);
            if (bookDetailData.fromType == DataSource.FROM_SERVER) {
                callback.onSuccess(bookDetailData);
                return;
            }
        }
        if (useFastData && findValidNovelInfo(bookId) != null) {
            loadFast = true;
        }
        // The flag tells the callback whether a fast result is expected before the server one.
        callback.onLoading(loadFast);
        if (loadFast) {
            // Show the locally known novel info first; the server result follows below.
            final ApiBookInfo validNovelInfo = findValidNovelInfo(bookId);
            Single fastSingle;
            if (validNovelInfo == null) {
                fastSingle = null;
            } else {
                BookDataRepository repository = BookDataRepository.Companion.getInstance();
                fastSingle = new io.reactivex.internal.operators.single.SingleCreate(new BookDetailEmitter(validNovelInfo, bookId, repository)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
            if (fastSingle != null) {
                // Errors on the fast path are dropped by EmptyErrorConsumer; only the server path
                // below reports onError.
                fastSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(new FastDataConsumer(bookId, this, callback), EmptyErrorConsumer.INSTANCE);
            }
        }
        BookDataRepository repository = BookDataRepository.Companion.getInstance();
        boolean commentEnabled = this.isCommentEnable;
        // The detail request and the comment count request are combined by zip, so a result
        // arrives only when both have emitted; BookDetailMapper merges them into one
        // BookDetailData.
        Observable observable = Observable.zip(repository.getBookDetail2(bookId, NovelScene.DETAIL, requestFlag), repository.fetchCommentCount(bookId, commentEnabled), new BookDetailMapper(bookId));
        observable.map(LiveAudioMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BookDetailData detail = (BookDetailData) o;
                // Tagging the result as server data is what makes the cache check at the top of
                // this method skip later requests for this book.
                detail.fromType = DataSource.FROM_SERVER;
                BookDetailDataStorage storage = BookDetailDataStorage.this;
                String id = bookId;
                BookDetailPresenterApi.BookDetailCallback detailCallback = callback;
                BookDetailDataStorage.onBookDetailLoaded(storage, id, detailCallback, detail);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                LogUtils2.errorLog("BookDetailDataStorage", "get book detail fail: %s", error.getMessage());
                BookDetailPresenterApi.BookDetailCallback detailCallback = callback;
                String id = bookId;
                // onError is delivered on the main looper 500 ms after the failure, through
                // ErrorNotifyTask.
                new Handler(Looper.getMainLooper()).postDelayed(new ErrorNotifyTask(detailCallback, id, error), 500L);
            }
        });
    }

    @Override
    public void destroy() {
        BusProvider.unregister(this);
        currentBookId = null;
    }

    @Override
    public Integer getBookGenre(int index) {
        // Index must not be negative; an index at or past the end gives null instead of throwing.
        return index < this.bookItems.size() ? Integer.valueOf(this.bookItems.get(index).bookType) : null;
    }

    @Override
    public boolean isLoadingMoreHolder(String bookId) {
        // Tests the id only against the placeholder marker string; it does not look at the cards.
        return Intrinsics.areEqual(bookId, "loading_more_holder");
    }

    @Override
    public boolean isInBookshelf(String bookId) {
        // As the loaded detail says ("1" in in_bookshelf); false until the book's detail is loaded.
        BookDetailData detail = getBookDetailData(bookId);
        return detail != null && detail.bookInfo != null && "1".equals(detail.bookInfo.inbookshelf);
    }

    @Override
    public List<String> getBookIds() {
        // Returns a new list in card order, so later changes to bookItems do not reach the caller.
        List<String> bookIds = new ArrayList<>();
        Iterator<BookCardModel> it = this.bookItems.iterator();
        while (it.hasNext()) {
            bookIds.add(it.next().bookId);
        }
        return bookIds;
    }

    @Override
    public String getBookIdAt(int index) {
        if (index < this.bookItems.size()) {
            return this.bookItems.get(index).bookId;
        }
        return null;
    }

    @Override
    public BookDetailData getBookDetailAt(int index) {
        if (index < this.bookItems.size()) {
            // Gives null both for an index past the end and for a book whose detail has not loaded
            // yet.
            return this.bookInfoMap.get(this.bookItems.get(index).bookId);
        }
        return null;
    }

    @Override
    public BookDetailData getBookDetailData(String bookId) {
        return this.bookInfoMap.get(bookId);
    }

    @Override
    public List<BookCoverData> getBookModels(boolean copy) {
        // With copy set, each entry is rebuilt as a new object, so the caller can change them
        // without touching the live list; without it, the caller gets the same list that
        // onBookDetailLoaded edits and posts.
        if (copy) {
            ArrayList<BookCoverData> copies = new ArrayList<>();
            for (BookCoverData bookCoverData : this.commentItems) {
                copies.add(new BookCoverData(bookCoverData.bookId, bookCoverData.bookCoverUrl, bookCoverData.isLiveAudio, bookCoverData.ttsAvailability));
            }
            return copies;
        }
        return this.commentItems;
    }

    @Override
    public String getCurrentBookId() {
        return this.bookId;
    }

    /**
     * Returns the preloaded info of the book only if it is a novel with all fields the detail page needs.
     */
    public final ApiBookInfo findValidNovelInfo(String bookId) {
        // Only the first info with a matching id is checked; a later duplicate is never
        // considered.
        Iterator<? extends ApiBookInfo> it = this.apiBookInfos.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((ApiBookInfo) match).id, bookId)) {
                break;
            }
        }
        ApiBookInfo apiBookInfo = (ApiBookInfo) match;
        if (apiBookInfo == null) {
            return null;
        }
        String genre = apiBookInfo.genre;
        // An empty genre, or one that parseUserType maps to anything other than NOVEL, rules the
        // info out.
        if ((genre == null || genre.length() == 0) || AppUtilsKt.parseUserType(apiBookInfo.genre) != BookCategory.NOVEL.getValue()) {
            return null;
        }
        String bookAbstract = apiBookInfo.mAbstract;
        if (bookAbstract == null || bookAbstract.length() == 0) {
            return null;
        }
        String bookAbstractAgain = apiBookInfo.mAbstract;
        if (bookAbstractAgain == null || bookAbstractAgain.length() == 0) {
            return null;
        }
        String name = apiBookInfo.name;
        if (name == null || name.length() == 0) {
            return null;
        }
        String categoryInfo = apiBookInfo.categoryInfo;
        if (categoryInfo == null || categoryInfo.length() == 0) {
            return null;
        }
        String author = apiBookInfo.author;
        if (author == null || author.length() == 0) {
            return null;
        }
        String creationStatus = apiBookInfo.creationStatus;
        if (creationStatus == null || creationStatus.length() == 0) {
            return null;
        }
        return apiBookInfo;
    }

    @Override
    public void observeBooks(LifecycleOwner lifecycleOwner, Observer<Resource<? extends List<BookCoverData>>> observer) {
        // Observers receive the cover list that onBookDetailLoaded posts whenever a placeholder
        // gets its real data.
        this.detailLiveData.observe(lifecycleOwner, observer);
    }

    @Subscriber
    public final void onBookHasUpdateStatusChanged(BookState bookState) {
        BookDetailData bookDetailData;
        // Events with selected set, and events for books whose detail is not cached, are ignored;
        // otherwise the cached detail stops being a preview.
        if (bookState.selected
        || (bookDetailData = this.bookInfoMap.get(bookState.bookId)) == null) {
            return;
        }
        bookDetailData.isPreview = false;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
