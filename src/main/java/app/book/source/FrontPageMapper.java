package app.book.source;

import app.image.ScreenUtils;
import app.search.callbacks.SearchFrontPageCacheSaver;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

import x.a.f0.o;

import z.x.c.Intrinsics;

public final class FrontPageMapper<T, R> implements o {
    public final SearchRepository repository;
    public final String query;

    public FrontPageMapper(SearchRepository repo, String query) {
        this.repository = repo;
        this.query = query;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        SearchFrontPageResponse page = (SearchFrontPageResponse)o;
        Intrinsics.g(page, "it");
        // The page goes to the cache saver before cells are built. Building also resets
        // pendingHistoryItem.
        ScreenUtils.assertRspDataOk(page, false, "data");
        Intrinsics.g(page, "data");
        new x.a.g0.e.f.a(new SearchFrontPageCacheSaver(page))
                .s(x.a.j0.a.c).p();
        return SearchRepository.buildFrontPageCells(repository, page, this.query);
    }
}
