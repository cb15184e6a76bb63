package app.comment.helper2;

import app.image.LogUtils2;

public final class BookCommentLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final BookCommentLogConsumer instance = new BookCommentLogConsumer();
    /** The shared instance under the name the comment helper uses. */
    public static final BookCommentLogConsumer INSTANCE = instance;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        // Logs only the message, which may be null. No error state is posted.
        LogUtils2.errorLogAlt("CommentHelper", "getMyBookComment failed: " + th.getMessage());
    }
}
