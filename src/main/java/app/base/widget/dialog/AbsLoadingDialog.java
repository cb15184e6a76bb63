package app.base.widget.dialog;

import android.content.Context;

import app.common.ui.dialog.QueueDialog;

/**
 * The base of the plain loading dialogs (no buttons) that the comment screens show while a request runs.
 */
public abstract class AbsLoadingDialog extends QueueDialog {
    public AbsLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
