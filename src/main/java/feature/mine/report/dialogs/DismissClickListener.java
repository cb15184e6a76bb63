/*
 * Click listener that calls dismiss() on the report dialog passed at construction, without
 * checking which view was clicked.
 */
package feature.mine.report.dialogs;

import android.view.View;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final FeedbackUserReportDialog dialog;

    public DismissClickListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
