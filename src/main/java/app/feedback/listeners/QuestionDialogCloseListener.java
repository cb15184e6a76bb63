/*
 * Click listener that dismisses the question feedback dialog it was built with, ignoring which
 * view was clicked.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;

public final class QuestionDialogCloseListener implements View.OnClickListener {
    public final FeedbackQuestionDialog dialog;

    public QuestionDialogCloseListener(FeedbackQuestionDialog feedbackQuestionDialog) {
        this.dialog = feedbackQuestionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
