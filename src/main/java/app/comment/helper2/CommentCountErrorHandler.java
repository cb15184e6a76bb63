package app.comment.helper2;

import z.x.c.k;

/**
 * Maps any count fetch error to false without logging the throwable.
 */
public final class CommentCountErrorHandler<T, R> implements x.a.f0.o {
    public static final CommentCountErrorHandler instance = new CommentCountErrorHandler();

    @Override // x.a.f0.o
    public final Object apply(Object obj) {
        k.g((Throwable) obj, "it");
        return false;
    }
}
