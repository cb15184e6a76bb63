/*
 * Forwards a dialog's dismiss event to a pop-task show callback; UpdatePopTask.show attaches it so
 * its caller hears when the update dialog closes.
 */
package app.update;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PopTask.ShowListener showCallback;

    public DismissListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        showCallback.onDismiss();
    }
}
