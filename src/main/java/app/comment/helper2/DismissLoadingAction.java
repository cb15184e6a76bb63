package app.comment.helper2;

import app.common.ui.dialog.LoadingDialog2;

public final class DismissLoadingAction implements x.a.f0.a {
    public final CommentHelper helper;

    public DismissLoadingAction(CommentHelper commentHelper) {
        this.helper = commentHelper;
    }

    @Override // x.a.f0.a
    public final void run() {
        // The loading dialog may never have been created, so a null one is skipped.
        LoadingDialog2 loadingDialog2 = this.helper.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }
}
