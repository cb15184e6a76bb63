package app.search.callbacks;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

/**
 * Loads the cached front page stored by SearchFrontPageCacheSaver.
 */
public final class SearchFrontPageCacheLoader<T> implements x.a.a0_2<SearchFrontPageResponse> {
    public final String errorMessage;

    public SearchFrontPageCacheLoader(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final void a(x.a.y_2<SearchFrontPageResponse> emitter) {
        // These three keys must match the ones SearchFrontPageCacheSaver writes, or the cache is
        // never found.
        SearchFrontPageResponse searchFrontPageResponse = (SearchFrontPageResponse) AppUtils.readJsonFromCache("default_user", "search_data_cache_file", "default_page", SearchFrontPageResponse.class);
        // A non-null cached response goes to b; otherwise an Exception carrying errorMessage goes
        // to a.
        if (searchFrontPageResponse != null) {
            ((x.a.g0.e.f.a.a_2) emitter).b(searchFrontPageResponse);
        } else {
            ((x.a.g0.e.f.a.a_2) emitter).a(new Exception(this.errorMessage));
        }
    }
}
