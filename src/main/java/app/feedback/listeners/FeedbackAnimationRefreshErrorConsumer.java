/*
 * Error handler that, for any throwable, makes the same shareBook call with the dialog's
 * sharePanelId as ProgressRefreshConsumer does on each tick; the error itself is neither logged
 * nor shown.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import io.reactivex.functions.Consumer;

public final class FeedbackAnimationRefreshErrorConsumer<T> implements Consumer<Throwable> {
    public final FeedbackAnimationDialog dialog;
    @Override
    public void accept(Throwable throwable){
        FeedbackAnimationDialog dialog=this.dialog;
        FeedbackAnimationDialog.shareBook(dialog,dialog.sharePanelId);
    }
    public FeedbackAnimationRefreshErrorConsumer(FeedbackAnimationDialog dialog){
        this.dialog=dialog;
    }
}
