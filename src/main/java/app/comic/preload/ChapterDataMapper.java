package app.comic.preload;

import app.comic.event.ChapterContent;
import comic.model.extra.DataResult;

import x.a.f0.Function;

import z.x.c.Intrinsics;

/**
 * Wraps loaded content as a successful DataResult with a null throwable.
 */
public final class ChapterDataMapper<T, R> implements Function<T, R> {
    public static final ChapterDataMapper INSTANCE = new ChapterDataMapper<>();

    @Override
    public final Object apply(Object obj) {
        ChapterContent chapterContent = (ChapterContent) obj;
        Intrinsics.h(chapterContent, "it");
        return new DataResult(chapterContent, null);
    }
}
