/*
 * Calls animateDismiss on the report dialog for every click it receives, the same behaviour as
 * ReportClickListener.
 */
package app.bookscore.dialog;

import android.view.View;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

public final class ReportDismissClickListener implements View.OnClickListener {
   public final FeedbackCommentReportDialog dialog;

   public ReportDismissClickListener(FeedbackCommentReportDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.animateDismiss();
   }
}
