/*
 * Error consumer for the animation feedback dialog that ignores the throwable and calls the
 * dialog's submitFeedback for the same book id with the flag set to true.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import io.reactivex.functions.Consumer;

public final class RetryOnErrorConsumer<T> implements Consumer {
    public final FeedbackAnimationDialog dialog;
    public final String $bookId;

    public RetryOnErrorConsumer(FeedbackAnimationDialog dialog, String bookId) {
        this.dialog = dialog;
        this.$bookId = bookId;
    }

    @Override
    public void accept(Object throwable) {
        FeedbackAnimationDialog.submitFeedback(dialog, $bookId, true);
    }
}
