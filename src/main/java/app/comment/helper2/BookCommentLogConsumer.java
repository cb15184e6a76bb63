package app.comment.helper2;

import app.image.LogUtils2;

public final class BookCommentLogConsumer<T> implements x.a.f0.g_2<Throwable> {
    public static final BookCommentLogConsumer instance = new BookCommentLogConsumer();

    @Override // x.a.f0.g_2
    public final void accept(Throwable th) {
        // Logs only the message, which may be null. No error state is posted.
        LogUtils2.errorLogAlt("CommentHelper", "getMyBookComment failed: " + th.getMessage());
    }
}
