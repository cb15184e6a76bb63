/*
 * RxJava success callback for the withdraw info request. It closes the loading dialog and, when a
 * context is held, builds a WithdrawDialog carrying the info, fills the currency and balance
 * texts, refreshes its withdraw button and shows it with outside touches not cancelling it.
 */
package app.mine.menu.items;

import android.content.Context;
import android.widget.TextView;

import app.author.WithdrawDialog;
import app.common.ui.dialog.LoadingDialog;

import com.fenrivel.novel.rpc.model.UserWithdrawInfo;

import e.books.reading.apps.R;

import io.reactivex.functions.Consumer;

public final class WithdrawInfoConsumer<T> implements Consumer {
    public final LoadingDialog dialog;
    public final Context context;

    public WithdrawInfoConsumer(LoadingDialog loadingDialog, Context context) {
        this.dialog = loadingDialog;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer hands over an Object; anything but a UserWithdrawInfo fails this cast.
        UserWithdrawInfo userWithdrawInfo = (UserWithdrawInfo) obj;
        // Dismissed even when the context is null and no dialog follows.
        this.dialog.dismiss();
        Context context = this.context;
        if (context != null) {
            WithdrawDialog withdrawDialog = new WithdrawDialog(context);
            // The info and texts are set before refreshWithdrawButton runs.
            withdrawDialog.withdrawInfo = userWithdrawInfo;
            ((TextView) withdrawDialog.findViewById(R.id.tv_account_currency)).setText(userWithdrawInfo.currency);
            ((TextView) withdrawDialog.findViewById(R.id.tv_account_value)).setText(userWithdrawInfo.balance);
            withdrawDialog.refreshWithdrawButton();

            withdrawDialog.show();
            // Outside-touch cancel is turned off right after the dialog is shown.
            withdrawDialog.setCanceledOnTouchOutside(false);
        }
    }
}
