/*
 * Forwards a dialog's show event to a pop-task show callback, so UpdatePopTask.show's caller
 * learns that the update dialog became visible.
 */
package app.update;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final PopTask.ShowListener showCallback;

    public ShowListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        showCallback.onShow();
    }
}
