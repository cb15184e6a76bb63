/*
 * Builds the account-balance row, optionally highlighted. A click shows a loading dialog and
 * fetches withdraw info on the main thread: WithdrawInfoConsumer closes it and shows the withdraw
 * dialog, ErrorConsumer closes it and toasts the error. Without waiting, it clears this user's
 * red-dot flag and sends a local action_withdraw_clicked broadcast.
 */
package app.mine.menu.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager;
import app.account.AccountManager2;
import app.account.api.PassportManager;
import app.mine.about.ItemClickListener;
import app.common.ui.dialog.LoadingDialog;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public final class WithdrawEntry extends MineMenuItem {
    public WithdrawEntry(Context context, boolean z) {
        this.title = context != null ? context.getString(R.string.me_account_balance) : null;
        this.visible = true;
        this.highlighted = z;
        this.clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, MineMenuItem menuItem, int i) {
                Context ctx = context;
                // Throws NullPointerException when the enclosing entry is null.
                Objects.requireNonNull(WithdrawEntry.this);
                final LoadingDialog loadingDialog = new LoadingDialog(ctx);
                // The dialog is shown before the request, and each of the two consumers dismisses
                // it.
                loadingDialog.show();
                PassportManager.getInstance().getWithdrawInfo().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WithdrawInfoConsumer(loadingDialog, ctx), new ErrorConsumer(loadingDialog));

                // 点击完成后
                AccountManager2 accountManager = AccountManager.getInstance();
                // The key joins the prefix and user id, e.g. user id 42 gives
                // key_withdraw_red_dot_42, so only this user's flag is cleared; apply writes it
                // asynchronously.
                accountManager.getSharedPreferences()
                        .edit()
                        .putBoolean(new StringBuilder("key_withdraw_red_dot_").append(accountManager.getUserIdString()).toString(), false)
                        .apply();
                // Sent through the local broadcast manager, so only receivers in this process get
                // it, even if the fetch fails.
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(
                        new Intent("action_withdraw_clicked")
                );
            }
        };
    }
}
