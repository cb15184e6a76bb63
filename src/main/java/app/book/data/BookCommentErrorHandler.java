/*
 * Logs a failed book comment fetch, including the error and its stack trace text, and then
 * swallows it; it holds no state, so the one shared INSTANCE can be reused.
 */
package app.book.data;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class BookCommentErrorHandler<T> implements Consumer<Throwable> {
    public static final BookCommentErrorHandler INSTANCE = new BookCommentErrorHandler<>();

    @Override
    public void accept(Throwable error) {
        Throwable throwable = error;
        LogUtils2.infoLogAlt("BookDataManager", "getBookCommentData err:" + throwable + "\n  " + LogUtils2.getStackTraceText(throwable, Integer.MAX_VALUE));
    }
}
