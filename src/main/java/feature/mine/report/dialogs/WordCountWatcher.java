/*
 * Watches the report text field. After each change it shows the length out of 300 in editCountText
 * and sets isDismissable: false above 300 characters, true at 300 or fewer. The counter turns
 * color_main over the limit and color_888888 otherwise. Only while isSubmitting is true does the
 * submit button background switch to off or on to match; otherwise ReasonSelectListener has
 * already set it to off.
 */
package feature.mine.report.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

import ebooks.reader.mytopia.R;

public final class WordCountWatcher implements TextWatcher {
    public final FeedbackUserReportDialog dialog;

    public WordCountWatcher(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf never returns null, so the length checks below always work on a real
        // string.
        String content = String.valueOf(s);
        TextView countTextView = this.dialog.editCountText;
        if (countTextView != null) {
            // Length counts UTF-16 chars; for example, 301 chars show "301/300" and take the
            // over-limit branch, while exactly 300 stays within the limit.
            countTextView.setText(content.length() + "/300");
        }

        if (content.length() > 300) {
            this.dialog.isDismissable = false;
            // 如果是超出文字数量限制，标红文案
            countTextView = this.dialog.editCountText;
            if (countTextView != null) {
                countTextView.setTextColor(this.dialog.getResources().getColor(R.color.color_main));
            }

            // The background is touched only while isSubmitting is true, so an unselected reason
            // keeps the off background.
            if (this.dialog.isSubmitting) {
                LinearLayout submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_off));
                }
            }
        } else {
            this.dialog.isDismissable = true;
            countTextView = this.dialog.editCountText;
            if (countTextView != null) {
                countTextView.setTextColor(this.dialog.getResources().getColor(R.color.color_888888));
            }

            // Going back under the limit restores the on background only when isSubmitting is set.
            if (this.dialog.isSubmitting) {
                LinearLayout submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
                }
            }
        }
    }
}
