/*
 * Calls the report dialog's animateDismiss on any click, whichever view was clicked, just as
 * ReportDismissClickListener does.
 */
package app.bookscore.dialog;

import android.view.View;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

public final class ReportClickListener implements View.OnClickListener {
   public final FeedbackCommentReportDialog dialog;

   public ReportClickListener(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.animateDismiss();
   }
}
