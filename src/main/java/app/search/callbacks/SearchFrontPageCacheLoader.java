/*
 * Single source that reads the cached search front page from the "default_user" /
 * "search_data_cache_file" / "default_page" entry and emits it. When nothing comes back, it fails
 * with the message given at construction.
 */
package app.search.callbacks;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

public final class SearchFrontPageCacheLoader<T> implements io.reactivex.SingleOnSubscribe<SearchFrontPageResponse> {
    public final String errorMessage;

    public SearchFrontPageCacheLoader(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<SearchFrontPageResponse> emitter) {
        SearchFrontPageResponse searchFrontPageResponse = (SearchFrontPageResponse) AppUtils.readJsonFromCache("default_user", "search_data_cache_file", "default_page", SearchFrontPageResponse.class);
        // A null read becomes an error rather than a success, so downstream consumers never
        // receive a null response.
        if (searchFrontPageResponse != null) {
            ((io.reactivex.SingleEmitter) emitter).onSuccess(searchFrontPageResponse);
        } else {
            ((io.reactivex.SingleEmitter) emitter).onError(new Exception(this.errorMessage));
        }
    }
}
