package app.rpc.api;

import app.base.rpc.annotation.Converter;
import app.base.rpc.annotation.Endpoint;
import app.base.rpc.annotation.RpcOption;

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

import app.base.rpc.converter.ConverterOptions;

import io.reactivex.Observable;

/**
 * All search calls are GET with JSON conversion. The last segments of each path pick the feature.
 */
public interface SearchApi {

    @Endpoint("$GET /i18n_novel/search/page/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetSearchResultPageResponse> getSearchResultPage(GetSearchResultPageRequest request);

    /**
     * The path says scroll_recommend while the method says ScrollWord. The path is what the server
     * matches.
     */
    @Endpoint("$GET /i18n_novel/search/scroll_recommend/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetSearchScrollWordResponse> getSearchScrollWord(GetSearchScrollWordRequest request);

    @Endpoint("$GET /i18n_novel/search/front_page/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<SearchFrontPageResponse> getSearchFrontPage(SearchFrontPageRequest request);

    /**
     * A separate route from the book mall cell change in TalveTixApi. The two use different
     * request types.
     */
    @Endpoint("$GET /i18n_novel/search/cell/change/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetSearchCellChangeResponse> getSearchCellChange(GetSearchCellChangeRequest request);

    @Endpoint("$GET /i18n_novel/search/suggest/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<SearchSuggestResponse> getSearchSuggest(SearchSuggestRequest request);

}
