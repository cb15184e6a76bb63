/*
 * On click, makes the tapped view non-clickable and then passes the FeedbackAnimationDialog to
 * AppUtils.updateDefaultState$default.
 */
package app.feedback.listeners;

import android.view.View;

import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final FeedbackAnimationDialog $dialog;

    public DialogDismissClickListener(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View it) {
        // Disabling the view first means a quick second tap on the same view no longer reaches
        // this listener.
        it.setClickable(false);
        AppUtils.updateDefaultState$default($dialog, false, 1, null);
    }
}
