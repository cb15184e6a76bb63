/*
 * Passes the dialog's show event on to the pop task's ShowListener; together with DismissListener
 * it brackets the dialog's visible lifetime for the caller.
 */
package app.gender.pref;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class GenderDialogShowListener implements DialogInterface.OnShowListener {
    public final PopTask.ShowListener showCallback;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        showCallback.onShow();
    }

    public GenderDialogShowListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }
}
