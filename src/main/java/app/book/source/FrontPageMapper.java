/*
 * Converts a successful front-page reply into cells: apply checks the response, starts a write of
 * the page through SearchFrontPageCacheSaver on the io scheduler, then builds cells via
 * buildFrontPageCells with the held query.
 */
package app.book.source;

import app.image.ScreenUtils;
import app.search.callbacks.SearchFrontPageCacheSaver;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FrontPageMapper<T, R> implements Function {
    public final SearchRepository repository;
    public final String query;

    public FrontPageMapper(SearchRepository repo, String query) {
        this.repository = repo;
        this.query = query;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        SearchFrontPageResponse page = (SearchFrontPageResponse)o;
        Intrinsics.checkNotNullParameter(page, "it");
        ScreenUtils.assertRspDataOk(page, false, "data");
        Intrinsics.checkNotNullParameter(page, "data");
        // The save is subscribed on Schedulers.io and not awaited, so the cells are returned
        // without waiting for the write.
        new io.reactivex.internal.operators.single.SingleCreate(new SearchFrontPageCacheSaver(page))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        return SearchRepository.buildFrontPageCells(repository, page, this.query);
    }
}
