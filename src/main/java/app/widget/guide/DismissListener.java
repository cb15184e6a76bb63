/*
 * Forwards a dialog's dismissal to an optional DialogListener; a null listener is allowed and
 * makes onDismiss do nothing, which is the case when AddWidgetGuideManager builds it.
 */
package app.widget.guide;

import android.content.DialogInterface;

import alvenix.page.dialog.DialogListener;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogListener listener;

    public DismissListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }
}
