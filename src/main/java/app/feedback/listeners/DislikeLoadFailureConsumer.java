/*
 * Stateless error handler, shared through the single INSTANCE, that only logs a failure to load
 * dislike reasons and leaves the dialog's reason list and UI unchanged.
 */
package app.feedback.listeners;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import io.reactivex.functions.Consumer;

public final class DislikeLoadFailureConsumer<T> implements Consumer {
    public static final DislikeLoadFailureConsumer INSTANCE = new DislikeLoadFailureConsumer<>();

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        LogUtils2.errorLogAlt(FeedbackAnimationDialog.TAG, "LoadDislikeReasonFromServerFailed: " + throwable);
    }
}
