/*
 * Final step of a withdrawal. It closes the loading dialog, opens the cashier URL from the reply
 * through AppNavigator, then dismisses the withdraw dialog.
 */
package app.author;

import app.navigation.AppNavigator;
import app.common.ui.dialog.LoadingDialog2;
import com.fenrivel.novel.rpc.model.WithdrawData;

import io.reactivex.functions.Consumer;

public final class WithdrawSuccessConsumer<T> implements Consumer<WithdrawData> {
    public final LoadingDialog2 $loadingDialog;
    public final WithdrawDialog this$0;

    public WithdrawSuccessConsumer(LoadingDialog2 loadingDialog2, WithdrawDialog withdrawDialog) {
        this.$loadingDialog = loadingDialog2;
        this.this$0 = withdrawDialog;
    }

    @Override
    public final void accept(WithdrawData withdrawData) {
        this.$loadingDialog.dismiss();
        // Navigation uses the withdraw dialog's context, which is why the dialog is dismissed only
        // afterwards.
        AppNavigator.openUrlWithDefaults(AppNavigator.INSTANCE, this.this$0.getContext(), withdrawData.cashierUrl, null, null, false, 28);
        this.this$0.dismiss();
    }
}
