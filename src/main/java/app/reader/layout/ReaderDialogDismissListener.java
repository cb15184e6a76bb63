/*
 * When a ReaderInfoDialog is dismissed, clears the activity's skipFocusRestoreAlt flag and then
 * asks the activity to adjust its screen orientation.
 */
package app.reader.layout;

import app.feedback.view.ReaderInfoDialog;

import com.fenrivel.novel.feature.bookreader.ReaderActivity;

public final class ReaderDialogDismissListener implements ReaderInfoDialog.OnDismissListener {
    public final ReaderActivity activity;

    public ReaderDialogDismissListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // app.feedback.view.ReaderInfoDialog.OnDismissListener
    public void onDismiss() {
        this.activity.skipFocusRestoreAlt = false;
        this.activity.adjustScreenOrientation();
    }
}
