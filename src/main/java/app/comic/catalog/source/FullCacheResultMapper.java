package app.comic.catalog.source;

import app.comic.model.ComicChapterState;
import app.datasource.DataSourceResult;

import x.a.f0.Function;

import z.x.c.Intrinsics;

public final class FullCacheResultMapper<T, R> implements Function<ComicChapterState, DataSourceResult<ComicChapterState>> {
    public static final FullCacheResultMapper INSTANCE = new FullCacheResultMapper<>();

    /**
     * Network chapter results are flagged false, unlike the true used by FullCacheSource.
     */
    @Override
    public final DataSourceResult<ComicChapterState> apply(ComicChapterState comicChapterState) {
        Intrinsics.g(comicChapterState, "it");
        return new DataSourceResult<>(comicChapterState, false);
    }
}
