/*
 * Search data source kept as one lazily created instance: it turns front-page replies into display
 * cells, stores search history in the per-user database, and fetches rolling search words while
 * caching them in shared preferences. buildFrontPageCells records a pending history item that the
 * merge functions later attach to a history cell, and MergeHistoryFunction replaces historyCache
 * under lock.
 */
package app.book.source;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.AccountManager2;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.book.db.SearchRecord;
import app.book.dislike.DislikeManager;
import app.book.model.ItemDataModel;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.search.model.SearchDataItem;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchScrollWordRequest;
import com.fenrivel.novel.rpc.model.GetSearchScrollWordResponse;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRepository {

    public static final SearchRepository Companion = null;
    /**
     * Built through SearchRepositoryFactory on first getValue; the synchronized mode means
     * concurrent first calls still create a single instance.
     */
    public static final Lazy<SearchRepository> instance = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SearchRepositoryFactory.INSTANCE);
    /**
     * Monitor for historyCache; take it before reading or replacing the cache.
     */
    public final Object lock = new Object();
    public List<BaseCellModel> historyCache = new ArrayList();
    /**
     * Set on every non-null buildFrontPageCells call; null unless the query is non-empty and the
     * first cell is a search-history cell with a book.
     */
    public SearchDataItem pendingHistoryItem;
    public final SharedPreferences searchPrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "SP_KEY_SEARCH");

    public SearchRepository() {
    }

    public /* synthetic */ SearchRepository(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * A null response gives an empty list without touching pendingHistoryItem; otherwise cells are
     * parsed, filtered for dislikes and stamped with the response's logID.
     */
    public static final List buildFrontPageCells(SearchRepository repository, SearchFrontPageResponse response, String query) {
        Objects.requireNonNull(repository);
        List list;
        if (response != null) {
            List<CellViewData> data = response.data;
            Intrinsics.checkNotNullExpressionValue(data, "it.data");
            CellViewData firstData = CollectionsKt.getOrNull(data, 0);
            SearchDataItem historyItem;
            // a non-empty query whose first cell is a search-history cell pins its first book
            if (firstData != null && !(query == null || query.length() == 0)
                    && firstData.showType == NovelShowType.WD_SEARCH_HISTORY) {
                List<ApiBookInfo> books = firstData.books;
                Intrinsics.checkNotNullExpressionValue(books, "firstData.books");
                ApiBookInfo firstBook = CollectionsKt.getOrNull(books, 0);
                if (firstBook != null) {
                    // The pinned item pairs index 0 and the query text with the first book of that
                    // cell.
                    historyItem = new SearchDataItem(0, query, new ItemDataModel(firstBook, null));
                } else {
                    historyItem = null;
                }
            } else {
                historyItem = null;
            }
            repository.pendingHistoryItem = historyItem;
            List<CellViewData> cellData = response.data;
            Intrinsics.checkNotNullExpressionValue(cellData, "it.data");
            List<BaseCellModel> cells = CellHolderFactory.INSTANCE.parseCells(cellData, response.logID,
                    new PageArgs(PageType.SEARCH, null, 2));
            ArrayList<BaseCellModel> keptCells = new ArrayList<>();
            for (BaseCellModel cell : cells) {
                boolean keep;
                // drop disliked books; a book list left empty is dropped too
                if (!DislikeManager.INSTANCE.getDislikedBookIds().isEmpty() && cell instanceof BookListCell) {
                    BookListCell bookListCell = (BookListCell) cell;
                    AppUtils.removeAll(bookListCell.getBookList(), BookInListPredicate.INSTANCE);
                    Collection bookList = bookListCell.getBookList();
                    // A null book list counts as empty, so such a cell is dropped.
                    keep = bookList != null && !bookList.isEmpty();
                } else {
                    keep = true;
                }
                if (keep) {
                    keptCells.add(cell);
                }
            }
            list = CollectionsKt.toMutableList(keptCells);
            for (BaseCellModel cell : (List<BaseCellModel>) list) {
                cell.setSessionId(response.logID);
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the lazy singleton, creating it on the first call.
     */
    public static SearchRepository getInstance() {
        return instance.getValue();
    }

    /**
     * Blank input is ignored; otherwise the text is stored with the current time for the signed-in
     * user, on the caller's thread, e.g. inside SearchResultMapper.apply.
     */
    public final void saveSearchHistory(String str) {
        Intrinsics.checkNotNullParameter(str, "record");
        // Trimming only feeds the blank check: a string of spaces is skipped, while " abc " is
        // saved with its spaces.
        boolean isValid = !TextUtils.isEmpty(StringsKt.trim(str).toString());
        if (isValid) {
            String userId = AccountManager2.getInstance().getUserIdString();
            SearchRecord record = new SearchRecord(str, System.currentTimeMillis());
            DBManager.Companion.getDatabase(userId).searchRecordDao().insert(record);
            // keep at most 10 records
            if (DBManager.Companion.getDatabase(userId).searchRecordDao().count() > 10) {
                DBManager.Companion.getDatabase(userId).searchRecordDao().deleteOldest();
            }
        }
    }

    /** The scroll words for fromScene, under the name the store page calls. */
    public final Observable<SearchScrollItem> getSearchScrollData(long fromScene) {
        return fetchSearchScroll(fromScene);
    }

    /**
     * Each emitted response is checked, its scroll words are stored as a string set under
     * KEY_SEARCH_SCROLL_WORDS, and its data is passed on.
     */
    public final Observable<SearchScrollItem> fetchSearchScroll(long fromScene) {
        GetSearchScrollWordRequest request = new GetSearchScrollWordRequest();
        request.fromScene = fromScene;
        Observable map = AppUtils.getStatsService().getSearchScrollWord(request).map(new Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                GetSearchScrollWordResponse response = (GetSearchScrollWordResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                ScreenUtils.assertRspDataOk(response, false, "data");
                SharedPreferences.Editor edit = searchPrefs.edit();
                // Turning the words into a set drops duplicates, so [a, a, b] is stored as {a, b}.
                Set<String> words = CollectionsKt.toSet(response.data.scrollWords);
                // apply writes the preferences asynchronously, so the mapped data is returned
                // without waiting for disk.
                edit.putStringSet("KEY_SEARCH_SCROLL_WORDS", words)
                        .apply();
                return response.data;
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "fun getSearchScroll(scen\u2026.data\n            }\n    }");
        return map;
    }
}
