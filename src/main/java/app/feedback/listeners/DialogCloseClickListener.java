/*
 * Click listener that passes its FeedbackAnimationDialog to AppUtils.updateDefaultState$default on
 * any click and ignores the clicked view.
 */
package app.feedback.listeners;

import android.view.View;

import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class DialogCloseClickListener implements View.OnClickListener {

    /**
     * The dialog every click updates, fixed once in the constructor.
     */
    public final FeedbackAnimationDialog $dialog;

    public DialogCloseClickListener(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.updateDefaultState$default($dialog, false, 1, null);
    }
}
