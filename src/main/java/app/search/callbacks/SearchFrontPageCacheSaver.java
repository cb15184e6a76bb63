/*
 * Single source that writes the given front-page response to the same cache entry
 * SearchFrontPageCacheLoader reads, then emits true.
 */
package app.search.callbacks;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

public final class SearchFrontPageCacheSaver<T> implements io.reactivex.SingleOnSubscribe<Boolean> {
    public final SearchFrontPageResponse response;

    public SearchFrontPageCacheSaver(SearchFrontPageResponse searchFrontPageResponse) {
        this.response = searchFrontPageResponse;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        AppUtils.putJsonCache("default_user", "search_data_cache_file", "default_page", this.response);
        // True is emitted as soon as putJsonCache returns; the value carries no write status of
        // its own.
        emitter.onSuccess(true);
    }
}
