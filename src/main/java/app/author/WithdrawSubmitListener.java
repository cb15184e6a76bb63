/*
 * Click handler for the withdraw button. The dialog's cached info serves only as a gate. With no
 * info nothing happens, and with canWithdraw false its reason is toasted. Otherwise a loading
 * dialog is shown and the info is fetched again before any withdrawal.
 */
package app.author;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import app.account.api.PassportManager;
import app.image.ToastUtils;
import app.common.ui.dialog.LoadingDialog2;
import com.fenrivel.novel.rpc.model.UserWithdrawInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WithdrawSubmitListener implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawSubmitListener(WithdrawDialog withdrawDialog) {
        this.dialog = withdrawDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        UserWithdrawInfo userWithdrawInfo = this.dialog.withdrawInfo;
        if (userWithdrawInfo != null) {
            if (userWithdrawInfo.canWithdraw) {
                LoadingDialog2 loadingDialog2 = new LoadingDialog2(this.dialog.getContext());
                loadingDialog2.show();
                PassportManager passportManager = PassportManager.INSTANCE;
                // The new loading dialog goes to both consumers, and each of them dismisses it on
                // its own path.
                PassportManager.getInstance().getWithdrawInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawInfoConsumer(loadingDialog2, this.dialog), new WithdrawInfoErrorConsumer(loadingDialog2));
                return;
            }
            ToastUtils.showTextToast(userWithdrawInfo.cannotReason);
        }
    }
}
