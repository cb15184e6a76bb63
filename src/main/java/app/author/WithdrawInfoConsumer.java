/*
 * Handles freshly fetched withdraw info after a submit click. If withdrawal is allowed, it sends a
 * withdraw request on the io scheduler and maps the reply through WithdrawDataMapper. The result
 * is delivered on the main thread to WithdrawSuccessConsumer or WithdrawErrorConsumer, and the
 * same loading dialog stays up until one of them closes it. Otherwise it closes the loading dialog
 * and toasts the reason.
 */
package app.author;

import app.account.api.PassportManager;
import app.account.api.WithdrawDataMapper;
import app.image.ToastUtils;
import app.common.ui.dialog.LoadingDialog2;
import app.rpc.RpcServiceFactory;
import com.fenrivel.novel.rpc.model.UserWithdrawInfo;
import com.fenrivel.novel.rpc.model.WithdrawRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class WithdrawInfoConsumer<T> implements Consumer<UserWithdrawInfo> {
    public final LoadingDialog2 $loadingDialog;
    public final WithdrawDialog this$0;

    public WithdrawInfoConsumer(LoadingDialog2 loadingDialog2, WithdrawDialog withdrawDialog) {
        this.$loadingDialog = loadingDialog2;
        this.this$0 = withdrawDialog;
    }

    @Override
    public final void accept(UserWithdrawInfo userWithdrawInfo) {
        if (userWithdrawInfo.canWithdraw) {
            PassportManager passportManager = PassportManager.INSTANCE;
            // The passport instance is only null-checked; the request is built with its
            // no-argument constructor and nothing set on it.
            Objects.requireNonNull(PassportManager.getInstance());
            WithdrawRequest withdrawRequest = new WithdrawRequest();
            RpcServiceFactory.getReaderService().withdrawRxJava(withdrawRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(WithdrawDataMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawSuccessConsumer(this.$loadingDialog, this.this$0), new WithdrawErrorConsumer(this.$loadingDialog));
        } else {
            this.$loadingDialog.dismiss();
            ToastUtils.showTextToast(userWithdrawInfo.cannotReason);
        }
        // The new info replaces the dialog's copy in both branches, so the button background and
        // the next click follow the latest server answer.
        this.this$0.withdrawInfo = userWithdrawInfo;
        this.this$0.refreshWithdrawButton();
    }
}
