/*
 * RxJava completion action for a successful logout: it shows the success toast, sends
 * action_setting_logout_account as a local broadcast, then tells the account manager the account
 * changed, passing false.
 */
package app.mine.menu.items;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager2;
import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

public final class LogoutSuccessAction implements Action {
    public static final LogoutSuccessAction INSTANCE = new LogoutSuccessAction();

    @Override
    public final void run() {
        ToastUtils.showResToast(R.string.settings_logout_succeed);
        Intent intent = new Intent("action_setting_logout_account");
        // The broadcast stays inside this process, so receivers must register with the same
        // application-context LocalBroadcastManager.
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        AccountManager2.getInstance().notifyAccountChange(false);
    }
}
