/*
 * Adapts an Android dialog's dismiss event to the popup queue's ShowListener by calling its
 * onDismiss; the DialogInterface argument is not used.
 */
package app.backflow.pop;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class PopDismissListener implements DialogInterface.OnDismissListener {
    public final PopTask.ShowListener showCallback;

    @Override
    public final void onDismiss(DialogInterface it) {
        this.showCallback.onDismiss();
    }

    public PopDismissListener(PopTask.ShowListener showCallback) {
        this.showCallback = showCallback;
    }
}
