/*
 * Dismisses the held loading dialog when run; ClearCacheConfirmListener installs it as the finally
 * step of the cache clear.
 */
package app.mine.about;

import app.common.ui.dialog.LoadingDialog2;

import io.reactivex.functions.Action;

public final class DismissLoadingAction implements Action {

    public final LoadingDialog2 dialog;


    public DismissLoadingAction(LoadingDialog2 loadingDialog2) {
        dialog = loadingDialog2;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
