/*
 * Forwards a dialog's show callback to the given PopTask.ShowListener's onShow, ignoring which
 * dialog fired; the listener must not be null.
 */
package b.t.b.sequel;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final PopTask.ShowListener callback;

    public DialogShowListener(PopTask.ShowListener showListener) {
        this.callback = showListener;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.callback.onShow();
    }
}
