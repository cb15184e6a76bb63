/*
 * Enforces a 300-character limit on the feedback text in the UI. After each edit it updates the
 * count label, sets the dialog's isEnabled flag and colors the count. When a reason is already
 * chosen (canDismiss), it also switches the submit button background on or off.
 */
package app.feedback.listener;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

import ebooks.reader.mytopia.R;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackReportDialog dialog;

    public FeedbackTextWatcher(FeedbackReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, final int start, final int before, final int count) {
    }

    @Override  // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        if (dialog.countText != null) {
            dialog.countText.setText(text.length() + "/300");
        }
        // Exactly 300 characters still counts as valid; 301 sets isEnabled to false and turns the
        // counter to the main color.
        if (text.length() <= 300) {
            dialog.isEnabled = true;
            if (dialog.countText != null) {
                dialog.countText.setTextColor(dialog.getResources().getColor(R.color.color_888888));
            }
            // Without a chosen reason the button is left as it is here. SubmitStateListener only
            // turns it on when both isEnabled and a selection hold.
            if (dialog.canDismiss && dialog.submitButton != null) {
                dialog.submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_on));
                return;
            }
            return;
        }
        dialog.isEnabled = false;
        if (dialog.countText != null) {
            dialog.countText.setTextColor(dialog.getResources().getColor(R.color.color_main));
        }
        if (dialog.canDismiss && dialog.submitButton != null) {
            dialog.submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_off));
        }
    }
}
