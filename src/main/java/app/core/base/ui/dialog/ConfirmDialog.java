package app.core.base.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import app.common.ui.dialog.ConfirmDialogBuilder;

/**
 * The confirm dialog the store page shows: ConfirmDialogBuilder, with its confirm button under the
 * name the page sets it by.
 */
public class ConfirmDialog extends ConfirmDialogBuilder {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setButton(@StringRes int text, View.OnClickListener listener) {
        setConfirmButton(text, listener);
        return this;
    }
}
