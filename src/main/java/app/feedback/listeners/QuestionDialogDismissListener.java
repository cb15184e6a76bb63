/*
 * Dismisses its FeedbackQuestionDialog on any click, the same action QuestionDialogCloseListener
 * performs.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;

public final class QuestionDialogDismissListener implements View.OnClickListener {
    public final FeedbackQuestionDialog dialog;

    public QuestionDialogDismissListener(FeedbackQuestionDialog feedbackQuestionDialog) {
        this.dialog = feedbackQuestionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
