/*
 * Wraps a loaded ChapterContent into a DataResult with no error. It is the map step of
 * ComicChapterLoader.loadChapterData2, and one shared instance serves every call.
 */
package app.comic.preload;

import app.comic.event.ChapterContent;
import comic.model.extra.DataResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDataMapper<T, R> implements Function<T, R> {
    public static final ChapterDataMapper INSTANCE = new ChapterDataMapper<>();

    @Override
    public final Object apply(Object obj) {
        ChapterContent chapterContent = (ChapterContent) obj;
        Intrinsics.checkParameterIsNotNull(chapterContent, "it");
        return new DataResult(chapterContent, null);
    }
}
