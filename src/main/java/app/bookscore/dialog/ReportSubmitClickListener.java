/*
 * Checks and sends a comment report when the submit control is tapped. The checks run in a fixed
 * order, and each failure shows its own toast and stops: no reason selected, text over the length
 * limit, then no network. Only when all three pass does it lock the button, mark the dialog as
 * submitted, call submitReport, confirm with a toast and dismiss.
 */
package app.bookscore.dialog;

import android.view.View;
import android.widget.LinearLayout;

import app.image.ToastUtils;
import app.network.NetworkUtils;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import ebooks.reader.mytopia.R;

public final class ReportSubmitClickListener implements View.OnClickListener {
   public final FeedbackCommentReportDialog dialog;

   public ReportSubmitClickListener(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      FeedbackCommentReportDialog reportDialog = this.dialog;
      if (!reportDialog.isFeedbackEnabled) {
         ToastUtils.showTextToast(reportDialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_nochoice));
      } else if (!reportDialog.isReportable) {
         ToastUtils.showTextToast(reportDialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed));
      } else {
         if (!NetworkUtils.isConnected(reportDialog.getContext())) {
            ToastUtils.showTextToast(this.dialog.getResources().getString(R.string.common_errors_network));
         } else {
            LinearLayout submitButton = this.dialog.submitButton;
            if (submitButton != null) {
               // Making the button unclickable before submitting stops further taps from sending
               // the report again while the dialog closes.
               submitButton.setClickable(false);
            }

            reportDialog = this.dialog;
            reportDialog.hasSubmitted = true;
            FeedbackCommentReportDialog.submitReport(reportDialog);
            ToastUtils.showTextToast(this.dialog.getContext().getResources().getString(R.string.feedback_commom_toast));
            this.dialog.animateDismiss();
         }

      }
   }
}
