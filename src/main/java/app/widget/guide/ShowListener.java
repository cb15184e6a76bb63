/*
 * Forwards a dialog's show to an optional DialogListener; when the listener is null, as
 * AddWidgetGuideManager supplies it, onShow does nothing.
 */
package app.widget.guide;

import android.content.DialogInterface;

import alvenix.page.dialog.DialogListener;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final DialogListener listener;

    public ShowListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onShow();
        }
    }
}
