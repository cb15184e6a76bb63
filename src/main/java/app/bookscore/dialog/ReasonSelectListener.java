/*
 * Reacts to changes in how many report reasons are selected. It stores whether any reason is
 * chosen in isFeedbackEnabled and switches the submit button's background. ReportTextWatcher and
 * ReportSubmitClickListener read the same flags.
 */
package app.bookscore.dialog;

import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.social.comment.adapter.CommentReportReasonAdapter;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import ebooks.reader.mytopia.R;

public final class ReasonSelectListener implements CommentReportReasonAdapter.ReasonSelectedListener {
   public final FeedbackCommentReportDialog dialog;

   public ReasonSelectListener(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onReasonSelected(int selectedCount) {
      FeedbackCommentReportDialog reportDialog;
      LinearLayout submitButton;
      if (selectedCount > 0) {
         reportDialog = this.dialog;
         // With a reason chosen, the button looks on only if the text is also within its limit
         // (isReportable); isFeedbackEnabled is set to true either way.
         if (reportDialog.isReportable) {
            submitButton = reportDialog.submitButton;
            if (submitButton != null) {
               submitButton.setBackground(AppCompatResources.getDrawable(reportDialog.getContext(), R.drawable.bg_feedback_submit_on));
            }
         }

         this.dialog.isFeedbackEnabled = true;
      } else {
         // A count of 0 turns the button off whatever the text length.
         reportDialog = this.dialog;
         submitButton = reportDialog.submitButton;
         if (submitButton != null) {
            submitButton.setBackground(AppCompatResources.getDrawable(reportDialog.getContext(), R.drawable.bg_feedback_submit_off));
         }

         this.dialog.isFeedbackEnabled = false;
      }

   }
}
