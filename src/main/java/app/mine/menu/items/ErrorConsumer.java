/*
 * RxJava error callback that closes the loading dialog and shows the throwable's message as a
 * toast.
 */
package app.mine.menu.items;

import app.image.ToastUtils;
import app.common.ui.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final LoadingDialog dialog;

    public ErrorConsumer(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer hands over an Object; anything but a Throwable fails this cast.
        Throwable th = (Throwable) obj;
        dialog.dismiss();
        ToastUtils.showTextToast(th.getMessage());
    }
}
