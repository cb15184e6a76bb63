/*
 * Click listener that dismisses its FeedbackMoreDialog on any click, without setting hasSubmitted
 * or showing a toast as the submit listener does.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

public final class MoreDialogCloseClickListener implements View.OnClickListener {

    public final FeedbackMoreDialog $dialog;

    public MoreDialogCloseClickListener(FeedbackMoreDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View view) {
        $dialog.dismiss();
    }
}
