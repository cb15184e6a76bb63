/*
 * Forwards a dialog's dismissal to the onDismiss of a PopTask.ShowListener, the counterpart of
 * ShowCallbackListener. The listener is called without a null check, so it must be supplied.
 */
package app.widget.guide;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final PopTask.ShowListener showListener;

    public DismissCallbackListener(PopTask.ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.showListener.onDismiss();
    }
}
