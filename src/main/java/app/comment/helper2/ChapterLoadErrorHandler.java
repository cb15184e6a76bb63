package app.comment.helper2;

import app.image.LogUtils2;

import z.x.c.k;

/**
 * Maps any load error to false after logging it. Stateless, so the single shared instance is used.
 */
public final class ChapterLoadErrorHandler<T, R> implements x.a.f0.o {
    public static final ChapterLoadErrorHandler instance = new ChapterLoadErrorHandler();

    @Override // x.a.f0.o
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        k.g(th, "it");
        LogUtils2.errorLogAlt("AuthorSpeakHelper", "[startLoadData]error with throwable = " + th);
        return false;
    }
}
