/*
 * Declares the search endpoints (result page, scroll words, front page, cell change and
 * suggestions) as annotated methods. Each is a GET under i18n_novel/search returning an RxJava
 * Observable, with JSON conversion and the common-params flag set. The two default methods only
 * forward to getSearchSuggest and getSearchCellChange.
 */
package app.rpc.api;

import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcCommonParams;

import com.fenrivel.novel.rpc.model.GetSearchCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeResponse;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.rpc.model.GetSearchResultPageResponse;
import com.fenrivel.novel.rpc.model.GetSearchScrollWordRequest;
import com.fenrivel.novel.rpc.model.GetSearchScrollWordResponse;
import com.fenrivel.novel.rpc.model.SearchFrontPageRequest;
import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;
import com.fenrivel.novel.rpc.model.SearchSuggestRequest;
import com.fenrivel.novel.rpc.model.SearchSuggestResponse;

import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

public interface SearchApi {

    /**
     * Each of these first three methods maps one request type to one GET route. The scroll route's
     * path segment is scroll_recommend, not the method's name.
     */
    @RpcOperation("$GET /i18n_novel/search/page/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetSearchResultPageResponse> getSearchResultPage(GetSearchResultPageRequest request);

    @RpcOperation("$GET /i18n_novel/search/scroll_recommend/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetSearchScrollWordResponse> getSearchScrollWord(GetSearchScrollWordRequest request);

    @RpcOperation("$GET /i18n_novel/search/front_page/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SearchFrontPageResponse> getSearchFrontPage(SearchFrontPageRequest request);

    /**
     * A separate route from the book mall cell change in TalveTixApi. The two use different
     * request types.
     */
    @RpcOperation("$GET /i18n_novel/search/cell/change/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetSearchCellChangeResponse> getSearchCellChange(GetSearchCellChangeRequest request);

    /**
     * Suggestions are also reachable through searchSuggestRxJava below.
     */
    @RpcOperation("$GET /i18n_novel/search/suggest/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SearchSuggestResponse> getSearchSuggest(SearchSuggestRequest request);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<SearchSuggestResponse> searchSuggestRxJava(SearchSuggestRequest request) {
        return getSearchSuggest(request);
    }

    /**
     * Unlike the other forwarders, this name ends in Data rather than RxJava; it returns the same
     * Observable as getSearchCellChange.
     */
    default Observable<GetSearchCellChangeResponse> getSearchCellChangeData(GetSearchCellChangeRequest request) {
        return getSearchCellChange(request);
    }
}
