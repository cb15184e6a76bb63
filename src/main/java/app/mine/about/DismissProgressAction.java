/*
 * Closes the held LoadingDialog2 when the action runs, for example as an RxJava finally or
 * completion step.
 */
package app.mine.about;

import app.common.ui.dialog.LoadingDialog2;

import io.reactivex.functions.Action;

public final class DismissProgressAction implements Action {

    public final LoadingDialog2 progressDialog;


    public DismissProgressAction(LoadingDialog2 loadingDialog2) {
        progressDialog = loadingDialog2;
    }

    @Override
    public final void run() {
        progressDialog.dismiss();
    }
}
