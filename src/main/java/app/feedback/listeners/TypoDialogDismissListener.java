/*
 * Click listener that dismisses the typo feedback dialog it was given, whatever view was clicked.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

public final class TypoDialogDismissListener implements View.OnClickListener {
    public final FeedbackTypoDialog dialog;

    public TypoDialogDismissListener(FeedbackTypoDialog feedbackTypoDialog) {
        this.dialog = feedbackTypoDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
