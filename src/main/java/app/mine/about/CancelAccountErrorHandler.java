/*
 * Error path of the cancel-account config request: closes the loading dialog held in accountModel
 * and shows a generic network-error toast for any failure.
 */
package app.mine.about;

import app.image.ToastHelper;
import app.exception.MessageException;
import app.player.callback.CommonUtils;
import push.util.PushUtils;

import com.fenrivel.novel.pages.mine.settings.AccountActivity;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class CancelAccountErrorHandler<T> implements Consumer<Throwable> {

    public final AccountActivity accountActivity;


    public CancelAccountErrorHandler(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void accept(Throwable error) {
        CommonUtils.dismissDialog(accountActivity.accountModel);
        ToastHelper.showResToast(R.string.common_errors_network);
        // Only a MessageException, such as the missing-config errors raised by
        // CancelAccountConfigHandler, is reported through PushUtils; any other error only gets the
        // toast.
        if (error instanceof MessageException) {
            PushUtils.reportThrowable(error);
        }
    }
}
