/*
 * Stream-finishing action that dismisses the helper's loading dialog; it reads the field when it
 * runs and does nothing when no dialog is set.
 */
package app.comment.helper2;

import app.common.ui.dialog.LoadingDialog2;

public final class DismissLoadingAction implements io.reactivex.functions.Action {
    public final CommentHelper helper;

    public DismissLoadingAction(CommentHelper commentHelper) {
        this.helper = commentHelper;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        LoadingDialog2 loadingDialog2 = this.helper.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }
}
