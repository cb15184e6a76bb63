/*
 * Passes the dialog's dismiss event on to the pop task's ShowListener, so the popup's caller
 * learns that the dialog closed.
 */
package app.gender.pref;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PopTask.ShowListener showCallback;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        showCallback.onDismiss();
    }

    public DismissListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }
}
