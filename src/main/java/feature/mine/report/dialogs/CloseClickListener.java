/*
 * Click listener that only calls dismiss() on the report dialog given at construction, whichever
 * view was clicked; it keeps no other state.
 */
package feature.mine.report.dialogs;

import android.view.View;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final FeedbackUserReportDialog dialog;

    public CloseClickListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
