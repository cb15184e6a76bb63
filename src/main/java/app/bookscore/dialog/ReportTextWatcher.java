/*
 * Keeps the report dialog's character counter and length state in step with the text box. After
 * each edit it shows the length out of 300, sets isReportable and colors the counter. Only when a
 * reason is selected does it also switch the submit background on or off.
 */
package app.bookscore.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import ebooks.reader.mytopia.R;

public final class ReportTextWatcher implements TextWatcher {
   public final FeedbackCommentReportDialog dialog;

   public ReportTextWatcher(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   public void afterTextChanged(Editable editable) {
      // String.length counts UTF-16 units, so a character outside the basic plane, such as many
      // emoji, counts as 2.
      String text = String.valueOf(editable);
      TextView countView = this.dialog.editCountView;
      if (countView != null) {
         countView.setText((CharSequence) (text.length() + "/300"));
      }

      FeedbackCommentReportDialog reportDialog;
      // The limit is inclusive: 300 characters keep isReportable true, and 301 sets it false and
      // turns the counter color_main.
      if (text.length() <= 300) {
         reportDialog = this.dialog;
         reportDialog.isReportable = true;
         TextView validCountView = reportDialog.editCountView;
         if (validCountView != null) {
            validCountView.setTextColor(reportDialog.getResources().getColor(R.color.color_888888));
         }

         reportDialog = this.dialog;
         // With no reason selected, the button stays as ReasonSelectListener left it, which is
         // off.
         if (reportDialog.isFeedbackEnabled) {
            LinearLayout submitButton = reportDialog.submitButton;
            if (submitButton != null) {
               submitButton.setBackground(AppCompatResources.getDrawable(reportDialog.getContext(), R.drawable.bg_feedback_submit_on));
            }
         }
      } else {
         reportDialog = this.dialog;
         reportDialog.isReportable = false;
         TextView exceededCountView = reportDialog.editCountView;
         if (exceededCountView != null) {
            exceededCountView.setTextColor(reportDialog.getResources().getColor(R.color.color_main));
         }

         reportDialog = this.dialog;
         if (reportDialog.isFeedbackEnabled) {
            LinearLayout submitButton = reportDialog.submitButton;
            if (submitButton != null) {
               submitButton.setBackground(AppCompatResources.getDrawable(reportDialog.getContext(), R.drawable.bg_feedback_submit_off));
            }
         }
      }

   }

   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
