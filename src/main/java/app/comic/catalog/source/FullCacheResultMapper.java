/*
 * Wraps a chapter state from the network path into a DataSourceResult flagged false.
 * ChapterContentSource applies the shared INSTANCE after the content mapper, and a null state
 * fails the not-null check.
 */
package app.comic.catalog.source;

import app.comic.model.ComicChapterState;
import app.datasource.DataSourceResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FullCacheResultMapper<T, R> implements Function<ComicChapterState, DataSourceResult<ComicChapterState>> {
    public static final FullCacheResultMapper INSTANCE = new FullCacheResultMapper<>();

    @Override
    public final DataSourceResult<ComicChapterState> apply(ComicChapterState comicChapterState) {
        Intrinsics.checkNotNullParameter(comicChapterState, "it");
        return new DataSourceResult<>(comicChapterState, false);
    }
}
