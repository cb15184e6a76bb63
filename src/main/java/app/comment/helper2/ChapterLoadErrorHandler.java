/*
 * Error fallback for author-speak chapter loading: it logs the throwable and returns false, so the
 * stream ends with a failed result instead of an error.
 */
package app.comment.helper2;

import app.image.LogUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterLoadErrorHandler<T, R> implements io.reactivex.functions.Function {
    public static final ChapterLoadErrorHandler instance = new ChapterLoadErrorHandler();
    /** The shared instance under the name the comment helper uses. */
    public static final ChapterLoadErrorHandler INSTANCE = instance;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null throwable makes this check throw rather than return false.
        Intrinsics.checkNotNullParameter(th, "it");
        LogUtils2.errorLogAlt("AuthorSpeakHelper", "[startLoadData]error with throwable = " + th);
        return false;
    }
}
