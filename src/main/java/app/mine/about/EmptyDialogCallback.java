package app.mine.about;

import app.common.ui.dialog.ConfirmDialogBuilder;

/**
 * Callback for dialogs whose buttons only close them.
 */
public final class EmptyDialogCallback implements ConfirmDialogBuilder.ConfirmCallback {

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
    }
}
