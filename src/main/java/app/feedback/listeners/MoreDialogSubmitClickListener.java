/*
 * Submits a FeedbackMoreDialog locally: when its flags allow, it disables the submit button, marks
 * the dialog submitted, shows the thank-you toast and dismisses it; no request is sent here.
 */
package app.feedback.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.image.ToastUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

import ebooks.reader.mytopia.R;

public final class MoreDialogSubmitClickListener implements View.OnClickListener {

    public final FeedbackMoreDialog $dialog;

    public MoreDialogSubmitClickListener(FeedbackMoreDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View $receiver) {
        boolean res = true;
        // Allowed only when hasSelection is false and either hasContent is true or
        // enabledByDefault is false; e.g. reason at position 2 with blank text passes, while any
        // text over 300 characters is refused.
        if (!(!$dialog.hasSelection && ($dialog.hasContent || !$dialog.enabledByDefault))) {
            res = false;
        }
        if (!res) {
            return;
        }
        LinearLayout linearLayout = $dialog.submitButton;
        if (linearLayout != null) {
            linearLayout.setClickable(false);
        }
        $dialog.hasSubmitted = true;
        ToastUtils.showTextToast($dialog.getContext().getResources().getString(R.string.feedback_send_success_toast));
        $dialog.dismiss();
    }
}
