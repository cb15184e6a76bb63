package com.fenrivel.novel.pages.search;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.book.source.SearchRepository;
import app.book.source.SearchResultMapper;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.search.callbacks.SearchErrorConsumer;
import app.search.callbacks.SearchResultConsumer2;
import app.talvetix.cell.BaseCellModel;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import com.fenrivel.novel.rpc.model.CorrectQueryInfo;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.QueryType;
import com.fenrivel.novel.rpc.model.SearchFilterRule;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The search page's state: the front page, suggestions, results and their paging. Results are
 * posted to resultLiveData as a Resource of ResultData whose type says what they are: 1 front
 * page, 2 suggestions, 3 a new result list, 4 a page appended to it.
 */
public final class SearchViewModel extends ViewModel {
    public static final long PAGE_SIZE = 10L;

    public final SearchRepository searchRepository = SearchRepository.getInstance();
    public final SearchRepository repository = searchRepository;

    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    /** resultLiveData under the name the front page's loader posts it by (type 1). */
    public final MutableLiveData<Object> frontPageData = resultLiveData;
    public final MutableLiveData<Object> scrollLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> scrollWordsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> navigationLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> jumpLiveData = new MutableLiveData<>();

    public boolean hasMore;
    public long offset;
    public long nextOffset;
    public String searchId;
    public String searchAttachInfo;
    public String keyword;
    public String source;
    public List<BaseCellModel> resultList;
    public List filterItems;

    public Disposable searchDisposable;
    public Disposable suggestDisposable;
    public Disposable frontPageDisposable;
    public Disposable filterDisposable;

    /** One page of items for the list, and whether more can be loaded after it. */
    public class ResultData {
        public final int type;
        public final List items;
        public final boolean hasMore;

        public ResultData(int type, List items, boolean hasMore) {
            this.type = type;
            this.items = items;
            this.hasMore = hasMore;
        }

        /** Bit 4 of mask leaves hasMore false. */
        public ResultData(int type, List items, boolean hasMore, int mask) {
            this(type, items, (mask & 4) == 0 && hasMore);
        }
    }

    public class SearchResultState extends ResultData {
        public SearchResultState(int type, List items, boolean hasMore) {
            super(type, items, hasMore);
        }

        public SearchResultState(int type, List items, boolean hasMore, int mask) {
            super(type, items, hasMore, mask);
        }
    }

    public class ResultState extends ResultData {
        public ResultState(int type, List items, boolean hasMore) {
            super(type, items, hasMore);
        }

        public ResultState(int type, List items, boolean hasMore, int mask) {
            super(type, items, hasMore, mask);
        }
    }

    public class SearchPageData extends ResultData {
        public SearchPageData(int type, List items, boolean hasMore) {
            super(type, items, hasMore);
        }

        public SearchPageData(int type, List items, boolean hasMore, int mask) {
            super(type, items, hasMore, mask);
        }
    }

    /**
     * Bits of mask give defaults: 0x40 loadMore false, 0x80 filter null, 0x100 creation status
     * null.
     */
    public static void search$default(SearchViewModel viewModel, String query, String enterFrom, String searchSourceId, int offset, boolean isCacheOpen, PageRecorder pageRecorder, boolean loadMore, SearchCreationStatuesFilterHolder.FilterData filter, NovelCreationStatus creationStatus, int mask) {
        if ((mask & 0x40) != 0) {
            loadMore = false;
        }
        if ((mask & 0x80) != 0) {
            filter = null;
        }
        if ((mask & 0x100) != 0) {
            creationStatus = null;
        }
        viewModel.search(query, enterFrom, searchSourceId, offset, isCacheOpen, pageRecorder, loadMore, filter, creationStatus);
    }

    /**
     * Requests one page of results for query. A continued search (isCacheOpen) goes on from the
     * last page's offset and appends; otherwise the list starts again. A filter narrows the
     * results by its selected rule, and a request still running is dropped for the new one.
     */
    public void search(String query, String enterFrom, String searchSourceId, int offset, boolean isCacheOpen, PageRecorder pageRecorder, boolean loadMore, SearchCreationStatuesFilterHolder.FilterData filter, NovelCreationStatus creationStatus) {
        Disposable running = filter != null ? filterDisposable : searchDisposable;
        if (running != null && !running.isDisposed()) {
            running.dispose();
        }
        boolean append = isCacheOpen;
        this.keyword = query;
        this.source = searchSourceId;
        GetSearchResultPageRequest request = new GetSearchResultPageRequest();
        request.query = query;
        request.searchSourceId = searchSourceId;
        request.limit = PAGE_SIZE;
        request.offset = append ? nextOffset : offset;
        request.timeZone = app.account.AccountManager2.getInstance().getTimeZone();
        if (append) {
            request.searchId = searchId;
        }
        String filterName = null;
        if (filter != null && filter.selectedPair != null) {
            filterName = filter.selectedPair.value;
            request.filterCreationStatus = filter.selectedPair.creationStatus;
        } else if (creationStatus != null) {
            request.filterCreationStatus = creationStatus;
        }
        this.offset = request.offset;
        NetworkQualityTracer tracer = new NetworkQualityTracer();
        PageRecorder recorder = pageRecorder == null ? new PageRecorder() : pageRecorder;
        Disposable disposable = AppUtils.getSearchApi().getSearchResultPage(request)
                .map(new SearchResultMapper<>(append, searchRepository, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultConsumer2<>(tracer, filterName, recorder, this, append, query, filter, request.filterCreationStatus, searchSourceId, enterFrom, 0),
                        new SearchErrorConsumer<>(tracer, append, this, filter));
        if (filter != null) {
            filterDisposable = disposable;
        } else {
            searchDisposable = disposable;
        }
    }

    /**
     * The list for one page of results. The first page (data given) starts with the spelling
     * correction, the category advice and the filter bar that the response carries; a page with
     * no cells shows the no-result cell. Later pages are their cells alone. A filtered search
     * keeps its items in the filter so that the tab can be shown again.
     */
    public List<BaseCellModel> buildResultList(String input, List<BaseCellModel> current, List<BaseCellModel> cells, GetSearchPageResData data, SearchCreationStatuesFilterHolder.FilterData filter, PageRecorder pageRecorder, NovelCreationStatus creationStatus) {
        List<BaseCellModel> list = new ArrayList<>();
        if (data != null) {
            CorrectQueryInfo correct = data.correctQueryInfo;
            if (correct != null && correct.corrected && correct.searchHighLight != null && !TextUtils.isEmpty(correct.searchHighLight.text)) {
                list.add(new SearchCorrectQueryHolder.CorrectQueryData(input, correct.searchHighLight.text));
            }
            if (!TextUtils.isEmpty(data.categoryAdvice)) {
                list.add(new SearchCategoryAdviceHolder.CategoryAdviceData(input, data.categoryAdvice));
            }
            if (filter != null) {
                list.add(filter);
            } else if (data.searchFilter != null && !data.searchFilter.isEmpty()) {
                SearchFilterRule rule = data.searchFilter.get(0);
                if (rule.ruleValues != null && !rule.ruleValues.isEmpty()) {
                    list.add(new SearchCreationStatuesFilterHolder.FilterData(input, rule.ruleValues, (int) rule.selectedRuleIndex, null, false, false, 0x30));
                }
            }
            if (cells.isEmpty()) {
                list.add(new SearchNoResultHolder.NoResultData());
            }
        }
        list.addAll(cells);
        if (filter != null) {
            if (data != null) {
                filter.items = new ArrayList<>(list);
                filterItems = new ArrayList<>(list);
            } else if (filterItems != null) {
                filterItems.addAll(cells);
                filter.items = new ArrayList<>(filterItems);
            }
            filter.isEmpty = cells.isEmpty() && data != null;
        }
        return list;
    }

    /** Marks each cell with the search it came from, for the reports its holder sends. */
    public static void handleSearchResult(SearchViewModel viewModel, List<? extends BaseCellModel> cells, String inputQuery, String attachInfo, String searchSourceId, String searchId, List<QueryType> queryTypes, String queryTypeCreationStatus, NovelSearchScene searchScene, String enterFrom) {
        for (BaseCellModel cell : cells) {
            cell.setSearchInputQuery(inputQuery);
            cell.setSearchAttachedInfo(attachInfo);
            cell.setSearchSrcId(searchSourceId);
            cell.setSearchId(searchId);
            cell.setSearchQueryTypes(queryTypes);
            cell.setQueryTypeCreationStatus(queryTypeCreationStatus);
            cell.setSearchScene(searchScene);
            cell.setSearchEnterFrom(enterFrom);
        }
    }

    /** Adds a page of cells to the shown results, marked like the first page's. */
    public static void appendResults(SearchViewModel viewModel, List items, String keyword, String source, String inputQuery, String searchId, List<QueryType> queryTypes, String queryTypeCreationStatus, NovelSearchScene searchScene, String enterFrom) {
        handleSearchResult(viewModel, (List<BaseCellModel>) items, inputQuery, viewModel.searchAttachInfo, source, searchId, queryTypes, queryTypeCreationStatus, searchScene, enterFrom);
        if (viewModel.resultList != null) {
            viewModel.resultList.addAll(items);
        }
    }

    @Override
    protected void onCleared() {
        for (Disposable d : new Disposable[]{searchDisposable, suggestDisposable, frontPageDisposable, filterDisposable}) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
    }
}
