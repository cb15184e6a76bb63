/*
 * Error fallback for the chapter count single: any throwable becomes false, so the single succeeds
 * with false instead of failing.
 */
package app.comment.helper2;

import kotlin.jvm.internal.Intrinsics;

public final class CommentCountErrorHandler<T, R> implements io.reactivex.functions.Function {
    public static final CommentCountErrorHandler instance = new CommentCountErrorHandler();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return false;
    }
}
