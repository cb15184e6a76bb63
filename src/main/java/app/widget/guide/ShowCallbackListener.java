/*
 * Forwards a dialog's show to the onShow of a PopTask.ShowListener, the counterpart of
 * DismissCallbackListener; the listener is called without a null check, so it must be supplied.
 */
package app.widget.guide;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class ShowCallbackListener implements DialogInterface.OnShowListener {
    public final PopTask.ShowListener showListener;

    public ShowCallbackListener(PopTask.ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.showListener.onShow();
    }
}
