/*
 * Stateless error consumer shared through one instance; it logs the failure message from loading
 * the user's own book comment.
 */
package social.comment.listener;

import app.image.LogUtils2;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o) {
        LogUtils2.errorLogAlt("BookCommentListFragment", "getMyBookComment failed: " + ((Throwable) o).getMessage());
    }
}
