/*
 * On dismissal of a ReaderInfoDialog, sends a request through the ReaderContext carrying the book
 * ID, false and the REPORT_DIALOG permission reason. It then clears skipFocusRestoreAlt and
 * re-adjusts the screen orientation.
 */
package app.reader.layout;

import app.feedback.view.ReaderInfoDialog;
import app.reader.audiosync.PermissionIntercept;
import app.reader.core.ReaderContext;
import app.view.dispatch.ViewApi;

import com.fenrivel.novel.feature.bookreader.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogDismissListener implements ReaderInfoDialog.OnDismissListener {
    public final ReaderActivity activity;

    public ReportDialogDismissListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // app.feedback.view.ReaderInfoDialog.OnDismissListener
    public void onDismiss() {
        ReaderContext readerContext = this.activity.mReaderContext;
        if (readerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReaderContext");
            throw null;
        }
        // The request is obtained with the codes 4 and 303, and all three parameters are set on it
        // before send dispatches it.
        ViewApi obtainRequest = readerContext.obtainRequest(4, 303);
        obtainRequest.setParamA(this.activity.getBookId());
        obtainRequest.setParamB(Boolean.FALSE);
        obtainRequest.setParamC(PermissionIntercept.PermissionReason.REPORT_DIALOG);
        obtainRequest.send();
        // The flag is cleared and the orientation adjusted only after the request is sent, and a
        // missing mReaderContext throws before either step runs.
        this.activity.skipFocusRestoreAlt = false;
        this.activity.adjustScreenOrientation();
    }
}
