package app.base.widget.dialog;

import android.content.Context;

import app.common.ui.dialog.LoadingDialog2;

/**
 * The comment editor's loading dialog: LoadingDialog2 under the name the comment helper uses.
 */
public class LoadingDialog extends LoadingDialog2 {
    public LoadingDialog(Context context) {
        super(context);
    }
}
