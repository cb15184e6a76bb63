/*
 * Consumer for a Long tick that ignores the value and, on every tick, calls shareBook on the
 * dialog with its sharePanelId; FeedbackAnimationRefreshErrorConsumer makes the same call on
 * error.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import io.reactivex.functions.Consumer;

public final class ProgressRefreshConsumer<T> implements Consumer<Long> {
    public final FeedbackAnimationDialog dialog;

    public ProgressRefreshConsumer(FeedbackAnimationDialog feedbackAnimationDialog){
        this.dialog=feedbackAnimationDialog;
    }
    @Override
    public void accept(Long tick){
        FeedbackAnimationDialog dialog=this.dialog;
        FeedbackAnimationDialog.shareBook(dialog,dialog.sharePanelId);
    }
}
