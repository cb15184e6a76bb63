/*
 * Handles the Boolean from the animation dialog's pre-submit check by calling submitFeedback with
 * the text given at construction and the negated value, mirroring AudioPlayerStatusConsumer for
 * this dialog type.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import io.reactivex.functions.Consumer;

public final class FeedbackAnimationStatusConsumer<T> implements Consumer<Boolean> {
    public final String key;
    public final FeedbackAnimationDialog dialog;
    public FeedbackAnimationStatusConsumer(FeedbackAnimationDialog feedbackAnimationDialog,String key){
        this.dialog=feedbackAnimationDialog;
        this.key=key;
    }
    @Override
    public void accept(Boolean contentFiltered){
        FeedbackAnimationDialog.submitFeedback(this.dialog,this.key,!contentFiltered);
    }
}
