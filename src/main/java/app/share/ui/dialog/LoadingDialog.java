/*
 * A ManagedDialog that also accepts a listener called on cancel.
 */
package app.share.ui.dialog;

import android.content.DialogInterface;

/**
 * 进度弹框
 */

public interface LoadingDialog extends ManagedDialog {
    void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);
}
