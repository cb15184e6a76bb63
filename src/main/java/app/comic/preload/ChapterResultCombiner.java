/*
 * Zip combiner for the previous and next chapter loads. It writes each successful result into the
 * ViewChapters it was built with and returns Unit, so the mutation is its real effect.
 */
package app.comic.preload;

import app.comic.event.ChapterContent;
import app.comic.event.ViewChapters;
import comic.model.extra.DataResult;

import io.reactivex.functions.BiFunction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterResultCombiner<T1, T2, R> implements BiFunction {
    public final ViewChapters viewChapters;

    public ChapterResultCombiner(ViewChapters viewChapters) {
        this.viewChapters = viewChapters;
    }

    @Override
    public Object apply(Object t, Object t2) {
        DataResult dataResult = (DataResult) t;
        DataResult dataResult2 = (DataResult) t2;
        Intrinsics.checkParameterIsNotNull(dataResult, "previousResult");
        Intrinsics.checkParameterIsNotNull(dataResult2, "nextResult");
        // A result carrying a throwable leaves the matching field as it was, so a failed previous
        // load does not stop the next one from being stored.
        Throwable th = dataResult.throwable;
        if (th == null) {
            this.viewChapters.preChapter = (ChapterContent) dataResult.data;
        }
        if (dataResult2.throwable == null) {
            this.viewChapters.nextChapter = (ChapterContent) dataResult2.data;
        }
        return Unit.INSTANCE;
    }
}
