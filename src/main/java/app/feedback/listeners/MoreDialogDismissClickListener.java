/*
 * Any click dismisses the FeedbackMoreDialog, with the same effect as
 * MoreDialogCloseClickListener; the clicked view is not used.
 */
package app.feedback.listeners;

import android.view.View;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

public final class MoreDialogDismissClickListener implements View.OnClickListener {

    public final FeedbackMoreDialog $dialog;

    public MoreDialogDismissClickListener(FeedbackMoreDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View view) {
        $dialog.dismiss();
    }
}
