/*
 * Collects a message and an optional positive label, then builds a platform AlertDialog from them
 * in show; every show builds a new dialog from the current values.
 */
package core.app.base.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds and shows a plain message dialog with one positive button that closes it.
 */
public class AlertDialogBuilder {
    private final Context context;
    private CharSequence message;
    private String positiveText;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AlertDialogBuilder setMessage(int messageRes) {
        // The resource id is turned into text at once through the stored context, so only the text
        // is kept.
        this.message = context.getString(messageRes);
        return this;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // Without a positive label the dialog has no button. The button only dismisses, and show
        // returns the dialog already on screen.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> dialog.dismiss());
        }
        return builder.show();
    }
}
