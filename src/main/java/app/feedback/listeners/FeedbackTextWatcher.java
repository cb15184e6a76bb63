/*
 * Keeps the comment box's character counter and the submit button in step with the typed text
 * against a 300-character limit. It sets isDefaultMode, which DislikeRatingListener reads, and
 * changes the button background only when isSubmitting shows at least one reason is selected.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackAnimationDialog dialog;

    public FeedbackTextWatcher(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        TextView countText = this.dialog.editCountText;
        if (countText != null) {
            // The count can pass the limit, so 301 characters shows "301/300".
            countText.setText(text.length() + "/300");
        }

        // Within the limit, exactly 300 characters included, the counter uses color_888888 and the
        // button turns on if a reason is selected.
        if (text.length() <= 300) {
            this.dialog.isDefaultMode = true;
            countText = this.dialog.editCountText;
            if (countText != null) {
                countText.setTextColor(this.dialog.getResources().getColor(R.color.color_888888));
            }

            if (this.dialog.isSubmitting) {
                ViewGroup submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
                }
            }
        } else {
            // Over the limit the counter switches to color_main and the button turns off, even
            // with reasons selected.
            this.dialog.isDefaultMode = false;
            countText = this.dialog.editCountText;
            if (countText != null) {
                countText.setTextColor(this.dialog.getResources().getColor(R.color.color_main));
            }

            if (this.dialog.isSubmitting) {
                ViewGroup submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_off));
                }
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
