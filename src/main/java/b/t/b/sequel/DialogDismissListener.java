/*
 * Forwards a dialog's dismiss callback to the given PopTask.ShowListener's onDismiss, ignoring
 * which dialog fired; the listener must not be null.
 */
package b.t.b.sequel;

import android.content.DialogInterface;

import app.popup.task.PopTask;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PopTask.ShowListener callback;

    public DialogDismissListener(PopTask.ShowListener showListener) {
        this.callback = showListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.onDismiss();
    }
}
