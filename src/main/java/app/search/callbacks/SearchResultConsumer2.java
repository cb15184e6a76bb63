/*
 * Success callback for a search-page request, receiving the response data paired with a session
 * id. It finishes the network trace and drops the response if the recorded filter name no longer
 * matches. Otherwise it updates the view model's paging fields and either posts a jump for a
 * password query with a schema, or builds cell models and posts them as a first page or as an
 * appended page. Both result paths end with a search_type report naming the response's search
 * scene.
 */
package app.search.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import analytics.event.Params;
import app.resource.Resource;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.QueryType;

import java.util.List;

import org.json.JSONException;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultConsumer2<T> implements Consumer<Pair<GetSearchPageResData, String>> {
    public final NetworkQualityTracer tracer;
    /**
     * Filter name in effect when the request was made; it is compared with the recorder's current
     * filter_name extra to discard stale responses.
     */
    public final String filterName;
    public final PageRecorder pageRecorder;
    public final SearchViewModel viewModel;
    /**
     * True when this response is a further page to append rather than a fresh first page.
     */
    public final boolean loadMore;
    public final String inputText;
    public final SearchCreationStatuesFilterHolder.FilterData filterData;
    public final NovelCreationStatus creationStatus;
    public final String searchSourceId;
    public final String enterFrom;
    /**
     * Copied into the PageArgs used when cells are built.
     */
    public final int retryCount;

    @Override
    public final void accept(Pair<GetSearchPageResData, String> pair) throws JSONException {
        Pair<GetSearchPageResData, String> it = pair;
        String wordType = null;
        // The trace is closed as successful before the staleness check, so even a dropped response
        // ends its trace.
        NetworkQualityTracer.finish$default(this.tracer, true, null, 0, 6);
        // Stays empty unless the scene ordinal matches a case below; the empty value is then
        // reported as is.
        String sceneName = "";
        // Results of a filter that is no longer selected are dropped
        if (this.filterName == null || this.filterName.length() == 0 || Intrinsics.areEqual(this.filterName, this.pageRecorder.getExtraAs("filter_name", ""))) {
            // Reaching here means filterName was null, empty, or equal to the recorder's
            // filter_name extra (default ""); for example, "finished" against "ongoing" skips
            // everything, posting and reporting nothing.
            SearchViewModel searchViewModel = this.viewModel;
            GetSearchPageResData resData = it.getFirst();
            // Paging state is updated before the jump check, so it holds this response's offset
            // and hasMore even when a jump is posted instead of results.
            searchViewModel.nextOffset = resData.nextOffset;
            searchViewModel.hasMore = resData.hasMore;
            String newSearchId = resData.searchId;
            // A null searchId keeps the previous id rather than clearing it.
            if (newSearchId != null) {
                searchViewModel.searchId = newSearchId;
            }
            PageRecorder recorder = this.pageRecorder;
            String input = this.inputText;
            String from = this.enterFrom;
            String sourceId = this.searchSourceId;
            List<QueryType> responseQueryTypes = resData.queryTypes;
            // A password query with a jump schema opens that page instead of showing results
            if (responseQueryTypes != null && responseQueryTypes.contains(QueryType.Password)) {
                String jumpSchema = resData.searchJumpSchema;
                // A null or empty schema falls through to normal result building even for a
                // password query.
                if (!(jumpSchema == null || jumpSchema.length() == 0)) {
                    // The child recorder is filled with fixed jump parameters first; the parent
                    // recorder's params are added after them, just before reporting.
                    PageRecorder childPage = recorder.childPage("tab_name", "subtab_name");
                    childPage.addParam("query_type", "kol_alias");
                    childPage.addParam("module_name", "search_result");
                    childPage.addParam("type", "result_normal");
                    childPage.addParam("enter_from", from);
                    childPage.addParam("search_id", resData.searchId);
                    // word_type comes from the first query type's value; a null list, an empty
                    // list or a null first element leaves it null. For example, a first type whose
                    // value is 3 gives "3".
                    List<QueryType> queryTypes = it.getFirst().queryTypes;
                    if (queryTypes != null) {
                        if (queryTypes.isEmpty()) {
                            queryTypes = null;
                        }
                        if (queryTypes != null) {
                            QueryType queryType = queryTypes.get(0);
                            if (queryType != null) {
                                wordType = Integer.valueOf(queryType.getValue()).toString();
                            }
                        }
                    }
                    childPage.addParam("word_type", wordType);
                    childPage.addParam("input_query", input);
                    childPage.addParam("search_source_id", sourceId);
                    SearchReporter searchReporter = SearchReporter.INSTANCE;
                    List<QueryType> jumpQueryTypes = resData.queryTypes;
                    childPage.addParamsFrom(recorder);
                    // The third argument is null here, whereas the result path passes the search
                    // id; the child recorder is used instead of the parent.
                    SearchReporter.clickSearch$default(searchReporter, input, from, null, sourceId, jumpQueryTypes, childPage, null, 64);
                    MutableLiveData jumpLiveData = searchViewModel.jumpLiveData;
                    String searchJumpSchema = resData.searchJumpSchema;
                    jumpLiveData.postValue(new Pair<>(searchJumpSchema, childPage));
                    // Returning skips cell building, result posting and the search_type report.
                    return;
                }
            }
            CellHolderFactory cellHolderFactory = CellHolderFactory.INSTANCE;
            List<CellViewData> cellData = it.getFirst().data;
            String sessionId = it.getSecond();
            // Cells are built with search page args that carry the input both as input_query and
            // as source, plus the retry count.
            PageArgs pageArgs = new PageArgs(PageType.SEARCH, null, 2);
            String source = this.inputText;
            int retries = this.retryCount;
            pageArgs.pick("input_query", source);
            pageArgs.source = source;
            pageArgs.retryCount = retries;
            List<BaseCellModel> cellModels = cellHolderFactory.buildCellHolders(cellData, sessionId, pageArgs);
            // Every built model gets the pair's session id set again after building.
            for (BaseCellModel baseCellModel : cellModels) {
                baseCellModel.setSessionId(it.getSecond());
            }
            LogUtils2.infoLogAlt("SearchViewModel", "getSearchResult:" + cellModels);
            if (!this.loadMore) {
                // First page: the built list replaces the current results
                List<BaseCellModel> buildResultList = this.viewModel.buildResultList(this.inputText, null, cellModels, it.getFirst(), this.filterData, this.pageRecorder, this.creationStatus);
                // resultList is replaced by the built list; the load-more path later passes this
                // list into buildResultList and appends to it.
                SearchViewModel searchViewModel2 = this.viewModel;
                searchViewModel2.resultList = buildResultList;
                GetSearchPageResData first = it.getFirst();
                // The attach info is stored on the view model and also passed on to
                // handleSearchResult.
                String attachInfo = searchViewModel2.searchAttachInfo = first.searchAttachInfo;
                SearchViewModel.handleSearchResult(searchViewModel2, buildResultList, this.inputText, attachInfo, this.searchSourceId, first.searchId, first.queryTypes,
                        first.queryTypeCreationStatus, first.searchScene, this.enterFrom);
                LogUtils2.infoLogAlt("SearchViewModel", "getSearchResult after handle:" + buildResultList);
                SearchViewModel searchViewModel3 = this.viewModel;
                MutableLiveData resultLiveData = searchViewModel3.resultLiveData;
                // hasMore was already copied from this response into the view model, so the posted
                // state reflects the new page.
                SearchViewModel.SearchResultState state = searchViewModel3.new SearchResultState(3, buildResultList, searchViewModel3.hasMore);
                resultLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, state, null, null));
                SearchReporter searchReporter2 = SearchReporter.INSTANCE;
                String input2 = this.inputText;
                String from2 = this.enterFrom;
                GetSearchPageResData first2 = it.getFirst();
                // The click report runs only for first pages, after the result has been posted.
                SearchReporter.clickSearch$default(searchReporter2, input2, from2, first2.searchId, this.searchSourceId, first2.queryTypes, this.pageRecorder, null, 64);
            } else {
                // Next page: the built list is appended to the current results
                SearchViewModel searchViewModel2 = this.viewModel;
                // Builds the next page's cells using the held list as context.
                String input2 = this.inputText;
                List<BaseCellModel> resultList = searchViewModel2.resultList;
                NovelCreationStatus status = this.creationStatus;
                // Unlike the first-page call, this passes the held list, no response or filter
                // data, and a new PageRecorder.
                List<BaseCellModel> moreList = searchViewModel2.buildResultList(input2, resultList, cellModels, null, null, new PageRecorder(), status);
                List<BaseCellModel> heldResults = this.viewModel.resultList;
                // When no list is held yet (null), the new cells are not stored, but they are
                // still posted below.
                if (heldResults != null) {
                    heldResults.addAll(moreList);
                }
                SearchViewModel searchViewModel3 = this.viewModel;
                GetSearchPageResData first = it.getFirst();
                String attachInfo = searchViewModel3.searchAttachInfo = first.searchAttachInfo;
                SearchViewModel.handleSearchResult(searchViewModel3, moreList, this.inputText, attachInfo, this.searchSourceId, first.searchId, first.queryTypes,
                        first.queryTypeCreationStatus, first.searchScene, this.enterFrom);
                SearchViewModel searchViewModel4 = this.viewModel;
                MutableLiveData resultLiveData = searchViewModel4.resultLiveData;
                // Only the new page's cells are posted, not the merged list, and with a different
                // state code than the first page.
                SearchViewModel.SearchResultState state = searchViewModel4.new SearchResultState(4, moreList, searchViewModel4.hasMore);
                resultLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, state, null, null));
            }
            String reportInput = this.inputText;
            String reportFrom = this.enterFrom;
            NovelSearchScene searchScene = it.getFirst().searchScene;
            Params params = new Params();
            params.put("input_query", reportInput);
            // enter_from is left out when null or empty, while input_query is always put, even if
            // null.
            if (!TextUtils.isEmpty(reportFrom)) {
                params.put("enter_from", reportFrom);
            }
            if (searchScene != null) {
                // The name is chosen by ordinal position, so it follows the enum's declaration
                // order. For example, ordinal 3 reports ExactlyMatchBook, and a null scene or an
                // ordinal above 6 reports the empty name.
                switch (searchScene.ordinal()) {
                    case 0:
                        sceneName = "Unknown";
                        break;
                    case 1:
                        sceneName = "ExactlyMatchCategory";
                        break;
                    case 2:
                        sceneName = "FuzzyMatchCategory";
                        break;
                    case 3:
                        sceneName = "ExactlyMatchBook";
                        break;
                    case 4:
                        sceneName = "ExactlyMatchAuthor";
                        break;
                    case 5:
                        sceneName = "NoResultRetain";
                        break;
                    case 6:
                        sceneName = "TopQuery";
                        break;
                    default:
                        break;
                }
            }
            params.put("search_scene", sceneName);
            // Sent for both first and further pages, but never for a jump or a dropped response.
            ReportManager.onReport("search_type", params);
        }
    }

    /**
     * Only stores request context; the view model is not touched until accept runs.
     */
    public SearchResultConsumer2(NetworkQualityTracer tracer, String filterName, PageRecorder pageRecorder, SearchViewModel viewModel, boolean loadMore,
            String inputText, SearchCreationStatuesFilterHolder.FilterData filterData, NovelCreationStatus creationStatus, String searchSourceId, String enterFrom, int retryCount) {
        this.tracer = tracer;
        this.filterName = filterName;
        this.pageRecorder = pageRecorder;
        this.viewModel = viewModel;
        this.loadMore = loadMore;
        this.inputText = inputText;
        this.filterData = filterData;
        this.creationStatus = creationStatus;
        this.searchSourceId = searchSourceId;
        this.enterFrom = enterFrom;
        this.retryCount = retryCount;
    }
}
