/*
 * Failure path of the withdraw request. It hides the loading dialog and toasts the throwable's
 * message, leaving the withdraw dialog open.
 */
package app.author;

import app.image.ToastUtils;
import app.common.ui.dialog.LoadingDialog2;

import io.reactivex.functions.Consumer;

public final class WithdrawErrorConsumer<T> implements Consumer<Throwable> {
    public final LoadingDialog2 $loadingDialog;

    public WithdrawErrorConsumer(LoadingDialog2 loadingDialog2) {
        this.$loadingDialog = loadingDialog2;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$loadingDialog.dismiss();
        ToastUtils.showTextToast(throwable.getMessage());
    }
}
