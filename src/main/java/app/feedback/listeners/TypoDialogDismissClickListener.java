/*
 * Click handler that closes the typo feedback dialog on any tap, whichever view was clicked.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

public final class TypoDialogDismissClickListener implements View.OnClickListener{
    public final FeedbackTypoDialog dialog;

    public TypoDialogDismissClickListener(FeedbackTypoDialog feedbackTypoDialog){
        this.dialog=feedbackTypoDialog;
    }
    @Override
    public final void onClick(View view){
        this.dialog.dismiss();
    }
}
